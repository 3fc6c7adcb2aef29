// Writes the game's resources into the folder that the build packages (args: that folder, then the
// folder of the language texts, English first): /lang, /text__<code>.txt, /l0, /sn, blank placeholder
// art (one-colour PNGs; bg.png and button0.png with a palette of the six themes) and silent sounds.
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A build-time tool: main writes every resource file into the folder named by its first argument.
 */
public class Resources {
    /**
     * Set by main before any call to open, which resolves every file name against it.
     */
    static File out;

    public static void main(String[] args) throws IOException {
        out = new File(args[0]);
        out.mkdirs();
        // /lang lists these codes in this order, and a text__<code>.txt is written for each from
        // <code>.txt in the second folder.
        String[] codes = {"en", "de"};
        DataOutputStream lang = open("lang");
        strings(lang, List.of(codes));
        lang.close();
        for (String code : codes) {
            text(new File(args[1], code + ".txt"), code);
        }
        data();
        DataOutputStream sounds = open("sn");
        strings(sounds, List.of("click.wav", "music.wav"));
        sounds.close();
        // At 8000 samples a second, 800 samples is 0.1 s and 16000 is 2 s.
        wav("click.wav", 800);
        wav("music.wav", 16000);
        // These become bg.png's six palette entries in this order; because every pixel uses entry
        // 0, reordering the palette changes the image's colour.
        int[] themes = {0x3189FF, 0xC7468A, 0xEFD335, 0xBD6AE8, 0xE1E1E1, 0x90E18A};
        png("bg.png", 240, 320, themes);
        png("button0.png", 60, 30, new int[] {0x1A4A8A, 0x7A2050, 0x9A8010, 0x6A3090, 0x808080, 0x408040});
        png("logo.png", 212, 40, new int[] {0xFFFFFF});
        png("icon.png", 32, 32, new int[] {0x404040});
        png("menu_bg.png", 16, 16, new int[] {0xF4F0E0});
        for (int i = 0; i < 12; i++) {
            // Two-digit numbering: i = 3 gives "03.png" and i = 11 gives "11.png".
            String n = (i < 10 ? "0" : "") + i + ".png";
            png("aegg" + n, 40, 48, new int[] {0xF0E0B0});
            png("egg" + n, 40, 48, new int[] {0xF0E0B0});
            // Only face00 and face01 are written, one for each of the two face sets in data().
            if (i < 2) {
                png("face" + n, 64, 64, new int[] {0x806040});
            }
        }
    }

    static DataOutputStream open(String name) throws IOException {
        // Overwrites any existing file and does no buffering; each caller must close the stream.
        return new DataOutputStream(new FileOutputStream(new File(out, name)));
    }

    static void strings(DataOutputStream o, List<String> list) throws IOException {
        // A short count, then each string as writeUTF's length-prefixed modified UTF-8, the layout
        // DataReader.readStrings reads back.
        o.writeShort(list.size());
        for (String s : list) {
            o.writeUTF(s);
        }
    }

    // sections [labels], [texts], [about], one [help] a page, and [characters] (name = description)
    static void text(File source, String code) throws IOException {
        // Sections run parallel to their header lines; a line before the first header has no
        // section, and get(-1) throws.
        List<List<String>> sections = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(source.toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("[")) {
                names.add(line);
                sections.add(new ArrayList<>());
            } else {
                sections.get(sections.size() - 1).add(line);
            }
        }
        DataOutputStream o = open("text__" + code + ".txt");
        // The first three sections are taken by position, not by their header text.
        strings(o, sections.get(0));
        strings(o, sections.get(1));
        strings(o, sections.get(2));
        // The help page count is all sections except the first three and the last; for example,
        // seven headers give three help pages, written by the loop for i = 3..5.
        o.writeShort(names.size() - 4);
        for (int i = 3; i < names.size() - 1; i++) {
            strings(o, sections.get(i));
        }
        // The last section is the characters list, whatever its header says.
        List<String> characters = sections.get(sections.size() - 1);
        o.writeShort(characters.size());
        for (String row : characters) {
            // Splits at the first " = " only, so "Rex = small = brown" gives the name "Rex" and
            // the description "small = brown"; a row without " = " gives a one-string list.
            strings(o, List.of(row.split(" = ", 2)));
        }
        o.close();
    }

    static void data() throws IOException {
        // Layout: a short, the 15-byte key map, six styles of an int colour plus three bytes, then
        // twelve typed arrays.
        DataOutputStream o = open("l0");
        o.writeShort(1);
        // keyMap: [3] fire, [7..10] up, down, left, right, [11] left soft, [12] right soft
        o.write(new byte[] {0, 0, 0, -5, 0, 0, 0, -1, -2, -3, -4, -6, -7, 0, 0});
        // the text styles 0..5: colour, then font face, style and size
        int[][] styles = {{0x000000, 64, 0, 0}, {0xC00000, 64, 1, 0}, {0x000000, 64, 0, 8}, {0x000000, 64, 1, 0},
            {0x000000, 64, 0, 0}, {0x000000, 64, 1, 16}};
        for (int[] style : styles) {
            o.writeInt(style[0]);
            o.write(new byte[] {(byte) style[1], (byte) style[2], (byte) style[3]});
        }
        short[][] spriteRects = new short[100][];
        for (int i = 0; i < 100; i++) {
            // rows 0..88 are GameScreen's sprites, 89..99 the pets of kind 1..11
            spriteRects[i] = i <= 88 ? new short[] {0, 0, 16, 16} : new short[] {0, 0, 32, 32};
        }
        short[][][] faceSprites = new short[2][12][];
        for (short[][] face : faceSprites) {
            for (int i = 0; i < 12; i++) {
                face[i] = new short[] {0, 0, 64, 64};
            }
        }
        short[][][][] panelData = new short[1][14][9][4];
        short[][][] eggData = new short[1][14][35];
        for (int f = 0; f < 14; f++) {
            // the play page: the pet hops inside the panel (w, h, x, y)
            panelData[0][f][8] = new short[] {177, 88, 29, 80};
            eggData[0][f][33] = 100;
            eggData[0][f][34] = (short) (f % 2 == 0 ? 110 : 120);
        }
        // Each row is the identity order rotated left by t; for example, row 2 is {2, 3, 4, 5, 0,
        // 1}.
        byte[][] themes = new byte[6][6];
        for (int t = 0; t < 6; t++) {
            for (int j = 0; j < 6; j++) {
                themes[t][j] = (byte) ((t + j) % 6);
            }
        }
        Object[] arrays = {new short[] {30, 0, 30, 30}, new short[] {0, 0, 30, 30}, faceSprites, spriteRects,
            new short[0][][], new short[][][] {{{0, 40, 40, 8}, {0, 0, 40, 40}, {0, 0, 40, 40}}}, panelData,
            new short[0][], new short[][] {{120, 160, 120, 128, 124, 128}}, eggData, themes, themes};
        for (Object array : arrays) {
            // An array's class name has one '[' per level, ending in B for bytes or S for shorts.
            // For example, "[[[S" gives type 0 and depth 3, and "[[B" gives type 1 and depth 2;
            // empty arrays still get their depth from the class.
            String type = array.getClass().getName();
            o.writeByte(type.endsWith("B") ? 1 : 0);
            o.writeByte(type.lastIndexOf('[') + 1);
            items(o, array);
        }
        o.close();
    }

    /**
     * byte[] and short[] leaves write a count and their values; any other array is taken as
     * Object[], and each element is written the same way.
     */
    static void items(DataOutputStream o, Object array) throws IOException {
        if (array instanceof byte[]) {
            o.writeShort(((byte[]) array).length);
            o.write((byte[]) array);
        } else if (array instanceof short[]) {
            o.writeShort(((short[]) array).length);
            for (short s : (short[]) array) {
                o.writeShort(s);
            }
        } else {
            o.writeShort(((Object[]) array).length);
            for (Object item : (Object[]) array) {
                items(o, item);
            }
        }
    }

    // an 8-bit palette PNG, every pixel palette entry 0
    static void png(String name, int width, int height, int[] palette) throws IOException {
        DataOutputStream o = open(name);
        // The fixed 8-byte PNG signature.
        o.write(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        // Width fills the high four bytes and height the low four, giving IHDR's two big-endian
        // ints.
        new DataOutputStream(header).writeLong(((long) width << 32) | height);
        // Bit depth 8 and colour type 3 (indexed), then zero compression, filter and interlace
        // methods.
        header.write(new byte[] {8, 3, 0, 0, 0});
        chunk(o, "IHDR", header.toByteArray());
        // Each 0xRRGGBB colour becomes three bytes; for example, 0x3189FF gives 0x31, 0x89, 0xFF.
        byte[] colours = new byte[3 * palette.length];
        for (int i = 0; i < palette.length; i++) {
            colours[3 * i] = (byte) (palette[i] >> 16);
            colours[3 * i + 1] = (byte) (palette[i] >> 8);
            colours[3 * i + 2] = (byte) palette[i];
        }
        chunk(o, "PLTE", colours);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
        // Each scanline is a filter byte of 0 plus width index bytes, all 0; a 60 × 30 image needs
        // 61 × 30 = 1830 bytes.
        deflater.write(new byte[(width + 1) * height]);
        // Closing finishes the zlib stream, so pixels holds the complete data before it is copied.
        deflater.close();
        chunk(o, "IDAT", pixels.toByteArray());
        chunk(o, "IEND", new byte[0]);
        o.close();
    }

    /**
     * A chunk is its data length, its type, its data, then a CRC over the type and data only.
     */
    static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        o.writeInt(data.length);
        o.writeBytes(type);
        o.write(data);
        // CRC32 gives a long in 0..2^32 - 1; the cast keeps the low 32 bits for the big-endian
        // write.
        o.writeInt((int) crc.getValue());
    }

    // silence: 8 kHz, 8-bit mono
    static void wav(String name, int samples) throws IOException {
        DataOutputStream o = open(name);
        o.writeBytes("RIFF");
        // RIFF fields are little-endian, but DataOutputStream writes big-endian, hence
        // reverseBytes. The 36 counts "WAVE", the 8-byte fmt header, the 16 fmt bytes and the
        // 8-byte data header.
        o.writeInt(Integer.reverseBytes(36 + samples));
        o.writeBytes("WAVEfmt ");
        o.writeInt(Integer.reverseBytes(16));
        // Packs two little-endian 16-bit fields: format 1 (PCM), then 1 channel.
        o.writeInt(Integer.reverseBytes(1 | 1 << 16));
        o.writeInt(Integer.reverseBytes(8000));
        // Byte rate = 8000 samples × 1 channel × 1 byte.
        o.writeInt(Integer.reverseBytes(8000));
        // Block align 1, then 8 bits per sample.
        o.writeInt(Integer.reverseBytes(1 | 8 << 16));
        o.writeBytes("data");
        o.writeInt(Integer.reverseBytes(samples));
        for (int i = 0; i < samples; i++) {
            // 128 is the midpoint of unsigned 8-bit PCM, so every sample is silent.
            o.write(128);
        }
        o.close();
    }
}
