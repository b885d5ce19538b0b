// Stand-in for the AIR runtime (the host that loads native extensions): a function it calls by name.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
