/*
 * Stand-in for the printer SDK's com.gprinter.command.EscCommand (not served by any registry).
 * A working ESC/POS command builder: each call appends the real command bytes to a buffer that the
 * caller reads with getCommand() and writes to the Bluetooth printer. Method names are the SDK's;
 * each says which command it adds.
 */
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class EscCommand {
    /** Text goes out in the printer's Chinese code page. */
    private static final String CHARSET = "GB2312";

    private final Vector<Byte> mCommand = new Vector<Byte>(4096, 1024);

    public enum ENABLE {
        OFF(0), ON(1);

        private final byte value;

        ENABLE(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    public enum FONT {
        FONTA(0), FONTB(1);

        private final byte value;

        FONT(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);

        private final byte value;

        JUSTIFICATION(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    /** Character width multiple: high nibble of GS ! n. */
    public enum WIDTH_ZOOM {
        MUL_1(0x00), MUL_2(0x10);

        private final byte value;

        WIDTH_ZOOM(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    /** Character height multiple: low nibble of GS ! n. */
    public enum HEIGHT_ZOOM {
        MUL_1(0x00), MUL_2(0x01);

        private final byte value;

        HEIGHT_ZOOM(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    private void add(int... bytes) {
        for (int b : bytes) {
            mCommand.add((byte) b);
        }
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            mCommand.add(b);
        }
    }

    /** The command bytes built so far. */
    public Vector<Byte> getCommand() {
        return mCommand;
    }

    /** ESC @: initialize the printer. */
    public void addInitializePrinter() {
        add(0x1B, 0x40);
    }

    /** ESC E n: emphasized mode on or off. */
    public void addTurnEmphasizedModeOnOrOff(ENABLE enable) {
        add(0x1B, 0x45, enable.getValue());
    }

    /** ESC G n: double-strike mode on or off. */
    public void addTurnDoubleStrikeOnOrOff(ENABLE enable) {
        add(0x1B, 0x47, enable.getValue());
    }

    /** ESC M n: character font. */
    public void addSelectCharacterFont(FONT font) {
        add(0x1B, 0x4D, font.getValue());
    }

    /** ESC a n: justification. */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification.getValue());
    }

    /** GS ! n: character size. */
    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        add(0x1D, 0x21, (width.getValue() | height.getValue()) & 0xFF);
    }

    /** ESC $ nL nH: absolute print position, in dots from the line start. */
    public void addSetAbsolutePrintPosition(short position) {
        add(0x1B, 0x24, position & 0xFF, (position >> 8) & 0xFF);
    }

    /** Text in the printer's code page. */
    public void addText(String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        try {
            add(text.getBytes(CHARSET));
        } catch (UnsupportedEncodingException e) {
            add(text.getBytes());
        }
    }

    /**
     * GS v 0 m xL xH yL yH d1...dk: the bitmap scaled to the given width (rounded up to a whole
     * byte), printed as a raster bit image; a dot is black where the pixel is darker than middle grey.
     */
    public void addRastBitImage(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0) {
            return;
        }
        int w = (width + 7) / 8 * 8;
        int h = Math.max(1, bitmap.getHeight() * w / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int bytesPerRow = w / 8;
        add(0x1D, 0x76, 0x30, 0x00, bytesPerRow & 0xFF, (bytesPerRow >> 8) & 0xFF, h & 0xFF, (h >> 8) & 0xFF);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            scaled.getPixels(row, 0, w, 0, y, w, 1);
            for (int bx = 0; bx < bytesPerRow; bx++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int pixel = row[bx * 8 + bit];
                    int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                    boolean black = Color.alpha(pixel) > 127 && gray < 128;
                    if (black) {
                        value |= 0x80 >> bit;
                    }
                }
                mCommand.add((byte) value);
            }
        }
    }
}
