/*
 * Reads the resource formats that the build step writes: short-counted string lists and tables,
 * typed nested arrays of shorts or bytes, and palette PNGs. loadImage reads a whole PNG into
 * memory and rewrites its PLTE chunk in place from a reorder table. It then recomputes that
 * chunk's CRC with a table-driven CRC-32, so the image decoder still accepts the chunk. The CRC
 * table is built lazily on the first palette change and shared by every later call.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class DataReader {
    /**
     * Built on the first crc call and reused afterwards; stays null until an image with a PLTE
     * chunk is loaded.
     */
    private static int[] crcTable;

    public static final String[] readStrings(DataInputStream dataInputStream) throws IOException {
        String[] strings = new String[dataInputStream.readShort()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = dataInputStream.readUTF();
        }
        return strings;
    }

    /**
     * Layout is a short row count, then each row in the readStrings layout; help pages and
     * character rows are written this way.
     */
    public static final String[][] readStringTable(DataInputStream dataInputStream) throws IOException {
        String[][] table = new String[dataInputStream.readShort()][];
        for (int i = 0; i < table.length; i++) {
            table[i] = readStrings(dataInputStream);
        }
        return table;
    }

    // a typed array: a type byte (0 short, 1 byte) and a depth byte, then each level as a short count and its items
    public static final Object readObject(DataInputStream dataInputStream) throws IOException {
        int type = dataInputStream.readByte();
        return readArray(dataInputStream, type, dataInputStream.readByte());
    }

    /**
     * Depth 1 is a leaf read directly: a byte[] for type 1, otherwise a short[]. Deeper levels
     * pick the array class so the result casts cleanly. For example, "[[S" written with one row
     * comes back as short[1][] holding one short[]; type 1 at depth 2 gives the byte[][] of the
     * themes table.
     */
    private static Object readArray(DataInputStream dataInputStream, int type, int depth) throws IOException {
        int length = dataInputStream.readShort();
        if (depth == 1 && type == 1) {
            byte[] bytes = new byte[length];
            dataInputStream.readFully(bytes);
            return bytes;
        }
        if (depth == 1) {
            short[] shorts = new short[length];
            for (int i = 0; i < length; i++) {
                shorts[i] = dataInputStream.readShort();
            }
            return shorts;
        }
        Object[] items;
        if (type == 1) {
            items = new byte[length][];
        } else if (depth == 2) {
            items = new short[length][];
        } else if (depth == 3) {
            items = new short[length][][];
        } else {
            items = new short[length][][][];
        }
        for (int i = 0; i < length; i++) {
            items[i] = readArray(dataInputStream, type, depth - 1);
        }
        return items;
    }

    // a PNG whose palette entry j becomes the old entry order[j]
    public static final Image loadImage(Class cls, String name, byte[] order) {
        try {
            // The leading slash resolves the name from the root of the class path rather than from
            // the class's package.
            InputStream inputStream = cls.getResourceAsStream(new StringBuffer().append("/").append(name).toString());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            inputStream.close();
            byte[] png = out.toByteArray();
            // Skips the 8-byte signature; each chunk then takes 4 length bytes, 4 type bytes, its
            // data and a 4-byte CRC, hence the step of length + 12.
            int i = 8;
            while (i < png.length) {
                int length = readInt(png, i);
                if (png[i + 4] == 'P' && png[i + 5] == 'L' && png[i + 6] == 'T' && png[i + 7] == 'E') {
                    byte[] palette = new byte[length];
                    System.arraycopy(png, i + 8, palette, 0, length);
                    for (int j = 0; j < order.length; j++) {
                        // Copies from the saved copy, so earlier writes don't feed later ones.
                        // With order {1,2,3,4,5,0}, entry 0 takes old entry 1's colour. Entries at
                        // or past order.length keep their colour.
                        System.arraycopy(palette, 3 * order[j], png, i + 8 + 3 * j, 3);
                    }
                    // The CRC covers the type and data (length + 4 bytes from the type) and is
                    // written big-endian after the data; with a stale CRC the decoder may reject
                    // the chunk.
                    int crc = crc(png, i + 4, length + 4);
                    for (int k = 0; k < 4; k++) {
                        png[i + 8 + length + k] = (byte) (crc >> (24 - 8 * k));
                    }
                }
                i += length + 12;
            }
            return Image.createImage(png, 0, png.length);
        } catch (Exception e) {
            return null;
        }
    }

    private static int readInt(byte[] bytes, int offset) {
        // Big-endian; the & 255 undoes the sign extension of Java's signed bytes.
        return ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8) | (bytes[offset + 3] & 255);
    }

    private static int crc(byte[] bytes, int offset, int length) {
        if (crcTable == null) {
            crcTable = new int[256];
            for (int n = 0; n < 256; n++) {
                int c = n;
                for (int k = 0; k < 8; k++) {
                    // The reflected CRC-32 polynomial that PNG uses, the same sum as
                    // java.util.zip.CRC32 on the build side.
                    c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
                }
                crcTable[n] = c;
            }
        }
        // Starting at all ones and complementing at the end is part of the CRC-32 definition.
        int c = -1;
        for (int i = offset; i < offset + length; i++) {
            c = crcTable[(c ^ bytes[i]) & 255] ^ (c >>> 8);
        }
        return ~c;
    }

    /**
     * For example, clamp(-1, 0, 6) gives 0 and clamp(7, 0, 6) gives 6.
     */
    public static final int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
