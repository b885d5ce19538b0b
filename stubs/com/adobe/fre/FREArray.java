// Stand-in for the AIR runtime (the host that loads native extensions): an ActionScript Array.
package com.adobe.fre;

import java.util.ArrayList;
import java.util.List;

public class FREArray extends FREObject {
    private final List<FREObject> items = new ArrayList<FREObject>();

    private FREArray() {
        super(null);
    }

    public static FREArray newArray(int length) throws FREWrongThreadException {
        FREArray array = new FREArray();
        for (int i = 0; i < length; i++) {
            array.items.add(null);
        }
        return array;
    }

    public long getLength() throws FREInvalidObjectException, FREWrongThreadException {
        return items.size();
    }

    public FREObject getObjectAt(long index) throws FREInvalidObjectException, FREASErrorException, FREWrongThreadException {
        if (index < 0 || index >= items.size()) {
            throw new FREASErrorException("index out of range: " + index);
        }
        return items.get((int) index);
    }

    public void setObjectAt(long index, FREObject value) throws FREInvalidObjectException, FRETypeMismatchException,
            FREASErrorException, FREWrongThreadException {
        while (items.size() <= index) {
            items.add(null);
        }
        items.set((int) index, value);
    }
}
