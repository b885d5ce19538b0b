// Stand-in for the AIR runtime (the host that loads native extensions): an ActionScript BitmapData,
// 32-bit pixels whose bits are reached between acquire and release.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject {
    private final int width;
    private final int height;
    private final ByteBuffer bits;
    private boolean acquired;

    private FREBitmapData(int width, int height, Byte[] fillColor) {
        super(null);
        this.width = width;
        this.height = height;
        this.bits = ByteBuffer.allocate(width * height * 4);
        for (int i = 0; i < width * height * 4; i++) {
            bits.put(i, fillColor[i % 4]);
        }
    }

    /**
     * transparent is ignored here, while AIR's newBitmapData makes an opaque bitmap when it is
     * false.
     */
    public static FREBitmapData newBitmapData(int width, int height, boolean transparent, Byte[] fillColor)
            throws FREASErrorException, FREWrongThreadException {
        return new FREBitmapData(width, height, fillColor);
    }

    public void acquire() throws FREInvalidObjectException, FREWrongThreadException {
        acquired = true;
    }

    public void release() throws FREInvalidObjectException, FREWrongThreadException {
        acquired = false;
    }

    public int getWidth() throws FREInvalidObjectException, FREWrongThreadException {
        return width;
    }

    public int getHeight() throws FREInvalidObjectException, FREWrongThreadException {
        return height;
    }

    public ByteBuffer getBits() throws FREInvalidObjectException, FREWrongThreadException {
        if (!acquired) {
            throw new FREInvalidObjectException("bits read outside acquire and release");
        }
        bits.rewind();
        return bits;
    }
}
