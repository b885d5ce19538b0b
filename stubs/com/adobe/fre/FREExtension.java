// Stand-in for the AIR runtime (the host that loads native extensions): an extension's initializer.
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String type);

    void dispose();
}
