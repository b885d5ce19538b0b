// Stand-in for the AIR runtime (the host that loads native extensions): an ActionScript value.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject {
    final Object value;
    private final Map<String, FREObject> properties = new HashMap<String, FREObject>();

    FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    /** An ActionScript Object of the given class; its properties are set with setProperty. */
    public static FREObject newObject(String className, FREObject[] constructorArgs) throws FREWrongThreadException {
        // className and constructorArgs are ignored: the stub gives an object with no value, while
        // AIR builds an instance of the named ActionScript class by calling its constructor with
        // those arguments.
        return new FREObject(null);
    }

    private <T> T as(Class<T> type) throws FRETypeMismatchException {
        if (!type.isInstance(value)) {
            throw new FRETypeMismatchException("not a " + type.getSimpleName() + ": " + value);
        }
        return type.cast(value);
    }

    public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return as(String.class);
    }

    public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return value instanceof Double ? ((Double) value).intValue() : as(Integer.class);
    }

    public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return value instanceof Integer ? (Integer) value : as(Double.class);
    }

    public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return as(Boolean.class);
    }

    public FREObject getProperty(String name) throws FRETypeMismatchException, FREInvalidObjectException,
            FREASErrorException, FRENoSuchNameException, FREWrongThreadException {
        if (!properties.containsKey(name)) {
            throw new FRENoSuchNameException(name);
        }
        return properties.get(name);
    }

    public void setProperty(String name, FREObject propertyValue) throws FRETypeMismatchException,
            FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException {
        properties.put(name, propertyValue);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
