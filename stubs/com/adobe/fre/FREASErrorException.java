// Stand-in for the AIR runtime (the host that loads native extensions): a checked exception it throws.
package com.adobe.fre;

public class FREASErrorException extends Exception {
    public FREASErrorException() {
    }

    public FREASErrorException(String message) {
        super(message);
    }
}
