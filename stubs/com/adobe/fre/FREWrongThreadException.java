// Stand-in for the AIR runtime (the host that loads native extensions): a checked exception it throws.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
    public FREWrongThreadException() {
    }

    public FREWrongThreadException(String message) {
        super(message);
    }
}
