// Stand-in for the AIR runtime (the host that loads native extensions): a checked exception it throws.
package com.adobe.fre;

public class FRENoSuchNameException extends Exception {
    public FRENoSuchNameException() {
    }

    public FRENoSuchNameException(String message) {
        super(message);
    }
}
