// Stand-in for the AIR runtime (the host that loads native extensions): a checked exception it throws.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
    public FRETypeMismatchException() {
    }

    public FRETypeMismatchException(String message) {
        super(message);
    }
}
