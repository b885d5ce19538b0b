/*
 * Checks that GetVersionCode's main prints exactly 21.5.5, by capturing System.out while it runs.
 */
package air.com.gs.aqualife3d.android;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;

public class GetVersionCodeTest {

    @Test
    public void printsTheVersionCode() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            GetVersionCode.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("21.5.5", printed.toString().trim());
    }
}
