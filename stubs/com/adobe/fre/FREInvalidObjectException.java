// Stand-in for the AIR runtime (the host that loads native extensions): a checked exception it throws.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
    public FREInvalidObjectException() {
    }

    public FREInvalidObjectException(String message) {
        super(message);
    }
}
