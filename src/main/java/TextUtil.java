/*
 * Holds six text styles read from a stream, and draws and measures text in them on the game
 * screen's Graphics. readTable must run before any other method, since the font and colour arrays
 * start empty. Each draw goes through use, which sets clip, font and colour. wrap and wrapInto
 * split a string into lines that fit a pixel width by measuring growing substrings with the
 * style's font.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextUtil {
    /**
     * Indexed by style 0 to 5; entries stay null until readTable fills them.
     */
    private static Font[] fonts = new Font[6];
    private static int[] colors = new int[6];

    // six text styles, each a colour and a font's face, style and size
    public static final void readTable(DataInputStream dataInputStream) throws IOException {
        for (int i = 0; i < 6; i++) {
            colors[i] = dataInputStream.readInt();
            // Each style is 7 bytes: an int colour, then face, style and size bytes, read in the
            // argument order of getFont. That makes 42 bytes for all six.
            fonts[i] = Font.getFont(dataInputStream.readByte(), dataInputStream.readByte(), dataInputStream.readByte());
        }
    }

    // text is drawn over the whole screen, whatever clip the last sprite left
    private static Graphics use(int style) {
        Graphics g = GameScreen.instance.g;
        g.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
        g.setFont(fonts[style]);
        g.setColor(colors[style]);
        return g;
    }

    public static final void drawText(int style, String s, int x, int y, int anchor) {
        // An anchor of 0 selects top-left; any other value is passed through unchanged.
        use(style).drawString(s, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }

    public static final void drawChars(int style, char[] chars, int length, int x, int y) {
        use(style).drawChars(chars, 0, length, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static final int charWidth(int style, char c) {
        return fonts[style].charWidth(c);
    }

    public static final int textWidth(int style, String s) {
        return fonts[style].stringWidth(s);
    }

    public static final int lineHeight(int style) {
        return fonts[style].getHeight();
    }

    public static final String[] wrap(String s, int width, int style) {
        Vector vector = new Vector();
        wrapInto(vector, s, width, style);
        // The array is sized to the lines collected, so an empty string gives an empty array.
        String[] lines = new String[vector.size()];
        vector.copyInto(lines);
        return lines;
    }

    // adds the lines of s, broken at spaces so that each fits the width; a longer word stands alone
    public static final void wrapInto(Vector vector, String s, int width, int style) {
        int start = 0;
        while (start < s.length()) {
            int end = start;
            // Starting one before start lets the first indexOf search from start itself.
            int space = start - 1;
            while (space < s.length()) {
                space = s.indexOf(' ', space + 1);
                if (space < 0) {
                    space = s.length();
                }
                // The first word is taken even when wider than the width, so every pass advances
                // start. Later words are added only while the text from start to the next space
                // still fits. For "ab cd ef" where only "ab cd" fits, end goes 2, then 5, then the
                // break gives the line "ab cd".
                if (end > start && fonts[style].substringWidth(s, start, space - start) > width) {
                    break;
                }
                end = space;
            }
            vector.addElement(s.substring(start, end));
            // Adding one skips the space the line broke at. After the last word, start becomes
            // length + 1 and the loop ends.
            start = end + 1;
        }
    }
}
