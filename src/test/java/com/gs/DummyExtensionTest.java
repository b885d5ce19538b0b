/*
 * Checks that DummyExtension initialises and returns null for any context type.
 */
package com.gs;

import org.junit.Test;

import static org.junit.Assert.assertNull;

public class DummyExtensionTest {

    @Test
    public void createsNoContext() {
        DummyExtension extension = new DummyExtension();
        extension.initialize();
        assertNull(extension.createContext("any"));
    }
}
