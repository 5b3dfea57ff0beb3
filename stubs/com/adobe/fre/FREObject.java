// Stand-in for the AIR runtime's Java API (no registry serves it): an ActionScript value handed
// across the bridge. It wraps an int, a boolean, a String or a double and gives back only what it
// holds, throwing for a value of another type as the runtime does; an int also reads as a Number.
package com.adobe.fre;

public class FREObject {

    private final Object _value;

    private FREObject(Object value) {
        _value = value;
    }

    public static FREObject newObject(int value) {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) {
        return new FREObject(value);
    }

    public String getAsString() {
        return as(String.class);
    }

    public boolean getAsBool() {
        return as(Boolean.class);
    }

    public int getAsInt() {
        return as(Integer.class);
    }

    public double getAsDouble() {
        return _value instanceof Integer ? (Integer) _value : as(Double.class);
    }

    private <T> T as(Class<T> type) {
        if (!type.isInstance(_value))
            throw new IllegalStateException("Type mismatch: " + _value + " is not a " + type.getSimpleName());
        return type.cast(_value);
    }

    @Override
    public String toString() {
        return String.valueOf(_value);
    }
}
