import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public abstract class GameScreen extends GameCanvas {
    private static final String LANG_LIST = "/lang";
    private static final String MAIN_DATA = "/l0";
    private static final String SOUNDS_LIST = "/sn";
    private static final String BG_PNG = "bg.png";
    private static final String BUTTON_PNG = "button0.png";
    private static final String LOGO_PNG = "logo.png";
    private static final String ICON_PNG = "icon.png";
    private static final String MENU_BG_PNG = "menu_bg.png";
    private static final String FACE_PNG_PREFIX = "face";
    private static final String ADULT_EGG_PNG_PREFIX = "aegg";
    private static final String PNG_SUFFIX = ".png";
    private static final String RMS_NAME = "tamago.dat";
    public int gridSize = 20;
    public int cellHeight = 20;
    public int panelWidth = 60;
    public int panelHeight = 200;
    public int margin = 20;
    public int boardHeight = 120;
    private static Random random;
    public Graphics g;
    public static final byte[] keyMap = new byte[15];
    private static char[] charBuffer = new char[8];
    public Egg egg;
    public boolean gameOver = false;
    public boolean saveFlag;
    public static boolean musicOn;
    public static boolean sfxOn;
    public int state;
    public int[] clockTime = new int[3];
    public int[] layout = new int[29];
    public int[] positions = new int[23];
    private int lastKey;
    public int keyCode;
    public boolean keyDown;
    public boolean inputDisabled;
    public boolean[] buttonsUp = new boolean[3];
    public int offsetX;
    public int offsetY;
    public static int screenWidth;
    public static int screenHeight;
    private int bgColor;
    private Image bgImage;
    private Image buttonImage;
    public Image spriteSheet;
    private Image menuBg;
    private Image logo;
    private String[] footerLabels = new String[2];
    private boolean[] frameFlags = new boolean[2];
    private Image faceImage;
    private int faceIndex;
    private boolean buttonsDirty;
    public int cursorRow;
    public int cursorIndex;
    public char[] nameChars;
    public static int langCount = -1;
    public static String[] langCodes;
    public static String[] langNames;
    public static int langIndex = -1;
    public static int pageIndex;
    public static String[] texts;
    public static String[] aboutLines;
    public static String[] labelTexts;
    public static String[][] helpPages;
    public static int[][] helpLineIcons;
    public static String[] newGameLines;
    public static String[] exitLines;
    public static String[] noRecordsLines;
    public static GameScreen instance;
    public static short[] pressedRect;
    public static short[] buttonRect;
    public static short[][][] faceSprites;
    public static short[][] spriteRects;
    public static short[][][] animRects;
    public static short[][][] panelRects;
    public static short[][][][] panelData;
    public static short[][] hitBoxes;
    public static short[][] iconRects;
    public static short[][][] eggData;
    public static byte[][] bgIndices;
    public static byte[][] buttonIndices;
    public static int albumPageLines;
    public static int[] albumLineCounts;
    public static String[][] albumNames;
    public static String[][] albumDescriptions;
    public boolean pendingRedraw = false;
    public static int[][] helpIcons = {new int[0], {24, 0, 25, 0, 26, 0, 27, 0, 28, 0, 29, 0, 30, 0, 31, 0, 32, 0, 33}};
    private static int[] bgColors = {3246591, 13059722, 15716917, 12413416, 14803425, 9495178};
    public boolean saveFlag2;

    public GameScreen() {
        super(false);
        instance = this;
        musicOn = true;
        sfxOn = true;
        this.faceIndex = -1;
        this.buttonsUp[0] = true;
        this.buttonsUp[1] = true;
        this.buttonsUp[2] = true;
        this.positions[21] = -1;
        this.positions[2] = 0;
        this.state = 0;
        if (random == null) {
            random = new Random();
        }
    }

    public final synchronized void loadLanguages() {
        if (langCount <= 0) {
            langCount = 0;
            DataInputStream langStream = null;
            try {
                langStream = new DataInputStream(getClass().getResourceAsStream(LANG_LIST));
                langCodes = DataReader.readStrings(langStream);
                langStream.close();
                langStream = null;
            } catch (Exception e) {
            }
            int found = 0;
            langNames = new String[langCodes.length];
            for (int i = 0; i < langCodes.length; i++) {
                String code = langCodes[i];
                InputStream inputStream;
                if (code != null && (inputStream = getClass().getResourceAsStream(new StringBuffer().append("/text__").append(code).append(".txt").toString())) != null) {
                    String name;
                    try {
                        DataInputStream dataInputStream = new DataInputStream(inputStream);
                        dataInputStream.readShort();
                        name = dataInputStream.readUTF();
                        dataInputStream.close();
                        System.gc();
                    } catch (Exception e) {
                        name = null;
                    }
                    if (name != null) {
                        langCodes[found] = code;
                        langNames[found] = name;
                        found++;
                    }
                }
            }
            langCount = found;
            if (langIndex < 0) {
                String locale = System.getProperty("microedition.locale");
                if (locale == null) {
                    langIndex = 0;
                } else {
                    langIndex = 0;
                    while (langIndex < langCount && !locale.startsWith(langCodes[langIndex])) {
                        langIndex++;
                    }
                }
            }
            if (langIndex < 0 || langIndex >= langCount) {
                langIndex = 0;
            }
            DataInputStream dataInputStream = null;
            try {
                dataInputStream = new DataInputStream(getClass().getResourceAsStream(MAIN_DATA));
                dataInputStream.readShort();
                dataInputStream.readFully(keyMap);
                TextUtil.readTable(dataInputStream);
                readData(dataInputStream);
            } catch (Exception e) {
            } finally {
                try {
                    dataInputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public final void loadResources() {
        try {
            DataInputStream dataInputStream = new DataInputStream(getClass().getResourceAsStream(SOUNDS_LIST));
            Sounds.load(dataInputStream);
            dataInputStream.close();
            int theme = this.positions[2];
            this.bgImage = DataReader.loadImage(getClass(), BG_PNG, bgIndices[theme]);
            this.buttonImage = DataReader.loadImage(getClass(), BUTTON_PNG, buttonIndices[theme]);
            this.menuBg = loadImage(MENU_BG_PNG);
            this.bgColor = bgColors[theme];
        } catch (Exception e) {
        }
    }

    private void readData(DataInputStream dataInputStream) throws IOException {
        pressedRect = (short[]) DataReader.readObject(dataInputStream);
        buttonRect = (short[]) DataReader.readObject(dataInputStream);
        faceSprites = (short[][][]) DataReader.readObject(dataInputStream);
        spriteRects = (short[][]) DataReader.readObject(dataInputStream);
        animRects = (short[][][]) DataReader.readObject(dataInputStream);
        panelRects = (short[][][]) DataReader.readObject(dataInputStream);
        panelData = (short[][][][]) DataReader.readObject(dataInputStream);
        hitBoxes = (short[][]) DataReader.readObject(dataInputStream);
        iconRects = (short[][]) DataReader.readObject(dataInputStream);
        eggData = (short[][][]) DataReader.readObject(dataInputStream);
        bgIndices = (byte[][]) DataReader.readObject(dataInputStream);
        buttonIndices = (byte[][]) DataReader.readObject(dataInputStream);
        this.bgColor = bgColors[0];
    }

    public final void setupTexts() {
        buildAboutLines(aboutLines);
        buildHelpPages(helpPages);
        buildAlbumTexts(albumDescriptions);
    }

    public final void loadTexts() {
        try {
            DataInputStream dataInputStream = new DataInputStream(instance.getClass().getResourceAsStream(new StringBuffer().append("/text__").append(langCodes[langIndex]).append(".txt").toString()));
            labelTexts = DataReader.readStrings(dataInputStream);
            texts = DataReader.readStrings(dataInputStream);
            noRecordsLines = TextUtil.wrap(texts[17], 208, 3);
            newGameLines = TextUtil.wrap(texts[18], 240, 2);
            exitLines = TextUtil.wrap(texts[19], 240, 2);
            aboutLines = DataReader.readStrings(dataInputStream);
            helpPages = DataReader.readStringTable(dataInputStream);
            albumDescriptions = DataReader.readStringTable(dataInputStream);
            dataInputStream.close();
        } catch (Exception e) {
        }
    }

    public static final void buildAlbumTexts(String[][] rows) {
        if (rows.length != 11) {
            throw new IllegalArgumentException();
        }
        int[] lineCounts = new int[11];
        String[][] names = new String[11][];
        String[][] descriptions = new String[11][];
        for (int i = 0; i < 11; i++) {
            names[i] = TextUtil.wrap(rows[i][0], 140, 3);
            descriptions[i] = TextUtil.wrap(rows[i][1], 212, 2);
            lineCounts[i] = descriptions[i].length;
        }
        albumLineCounts = lineCounts;
        albumNames = names;
        albumDescriptions = descriptions;
        albumPageLines = 110 / TextUtil.lineHeight(2);
    }

    public final void buildAboutLines(String[] paragraphs) {
        Vector vector = new Vector();
        for (int i = 0; i < paragraphs.length; i++) {
            TextUtil.wrapInto(vector, paragraphs[i], 208, 2);
        }
        String version = this.egg.getAppProperty("MIDlet-Version");
        if (version != null) {
            TextUtil.wrapInto(vector, new StringBuffer().append(labelTexts[24]).append(": ").append(version).toString(), 208, 2);
        }
        aboutLines = new String[vector.size()];
        vector.copyInto(aboutLines);
    }

    public static final void buildHelpPages(String[][] pages) {
        int most = 0;
        for (int page = 0; page < helpIcons.length; page++) {
            most = Math.max(most, helpIcons[page].length);
        }
        int[] starts = new int[most];
        helpLineIcons = new int[pages.length][];
        helpPages = new String[pages.length][];
        Vector vector = new Vector();
        for (int page = 0; page < pages.length; page++) {
            String[] paragraphs = pages[page];
            for (int paragraph = 0; paragraph < paragraphs.length; paragraph++) {
                boolean hasIcon = page < helpIcons.length && paragraph < helpIcons[page].length && helpIcons[page][paragraph] != 0;
                if (hasIcon && vector.size() > 0) {
                    vector.addElement("");
                    vector.addElement("");
                }
                if (paragraph < starts.length) {
                    starts[paragraph] = vector.size();
                }
                TextUtil.wrapInto(vector, paragraphs[paragraph], 208, 2);
                if (hasIcon) {
                    vector.addElement("");
                    vector.addElement("");
                }
            }
            String[] lines = new String[vector.size()];
            vector.copyInto(lines);
            helpPages[page] = lines;
            int[] lineIcons = new int[lines.length];
            if (page < helpIcons.length) {
                int[] pageIcons = helpIcons[page];
                for (int paragraph = 0; paragraph < pageIcons.length; paragraph++) {
                    lineIcons[starts[paragraph]] = pageIcons[paragraph];
                }
            }
            helpLineIcons[page] = lineIcons;
            vector.removeAllElements();
        }
    }

    public final void onSizeChanged() {
        screenWidth = getWidth();
        screenHeight = getHeight();
        this.offsetX = Math.max(0, (screenWidth - 240) / 2);
        this.positions[20] = 0;
        this.positions[3] = (screenWidth - 176) / 2;
        this.positions[4] = (screenHeight - 195) / 2;
        if (this.positions[3] < 0) {
            this.positions[3] = 0;
        }
        if (this.positions[4] < 0) {
            this.positions[4] = 0;
        }
        this.positions[5] = screenWidth;
        this.positions[6] = screenHeight;
        this.positions[9] = 130;
        this.positions[10] = 120;
        this.positions[7] = (screenWidth - this.positions[9]) / 2;
        this.positions[8] = (screenHeight - 195) + 16;
        if (this.positions[8] < 0) {
            this.positions[20] = -this.positions[8];
            this.positions[8] = 0;
        }
        this.positions[11] = 65;
        this.positions[12] = 92;
        layoutRects();
    }

    public final void layoutRects() {
        this.positions[13] = 176;
        this.positions[14] = 195;
        this.positions[19] = 0;
        this.layout[2] = 0;
        this.layout[3] = this.positions[9] - 36;
        this.layout[4] = (this.positions[10] - 56) - 32;
        this.layout[0] = this.positions[9] - 32;
        this.layout[1] = 2;
        this.positions[21] = -1;
        this.positions[22] = 1;
    }

    public final void saveGame() {
        if (this.egg != null) {
            this.egg.stats[244] = this.positions[2];
            this.egg.setMusicFlag(musicOn);
            this.egg.setSfxFlag(sfxOn);
            try {
                RecordStore recordStore = RecordStore.openRecordStore(RMS_NAME, true);
                try {
                    this.egg.save(recordStore);
                } finally {
                    recordStore.closeRecordStore();
                }
            } catch (Exception e) {
            }
        }
    }

    public final boolean loadGame() {
        this.positions[2] = 0;
        this.egg.reset();
        RecordStore recordStore = null;
        boolean corrupt = false;
        boolean loaded = false;
        try {
            recordStore = RecordStore.openRecordStore(RMS_NAME, false);
            if (recordStore.getNumRecords() == 0) {
                return false;
            }
            if (!this.egg.load(recordStore)) {
                return false;
            }
            loaded = true;
        } catch (RecordStoreNotFoundException e) {
            return false;
        } catch (Exception e) {
            // unreadable save: drop the store
            corrupt = true;
            return false;
        } finally {
            if (recordStore != null) {
                try {
                    recordStore.closeRecordStore();
                } catch (Exception e) {
                }
            }
            if (corrupt) {
                try {
                    RecordStore.deleteRecordStore(RMS_NAME);
                } catch (Exception e) {
                }
            }
            if (!loaded) {
                this.egg.reset();
            }
        }
        Thread.yield();
        this.egg.applySaved(this.egg.saved);
        this.positions[2] = this.egg.stats[244];
        this.egg.stats[278] = this.egg.stats[259];
        setMusic(this.egg.musicFlag());
        setSfx(this.egg.sfxFlag());
        return true;
    }

    public final void setMusic(boolean on) {
        if (on) {
            this.egg.stats[228] |= 4;
        } else {
            this.egg.stats[228] &= -5;
        }
        musicOn = on;
    }

    public final void setSfx(boolean on) {
        if (on) {
            this.egg.stats[228] |= 8;
        } else {
            this.egg.stats[228] &= -9;
        }
        sfxOn = on;
    }

    public final int takeKey() {
        this.lastKey = this.positions[0];
        this.positions[0] = -1;
        this.keyDown = false;
        return this.lastKey;
    }

    private int mapKey(int key) {
        if ((key >= KEY_NUM0 && key <= KEY_NUM9) || key == KEY_POUND || key == KEY_STAR) {
            return key;
        }
        if (key == keyMap[11]) {
            return 3842;
        }
        if (key == keyMap[12]) {
            return 3844;
        }
        if (key == keyMap[7]) {
            return UP;
        }
        if (key == keyMap[8]) {
            return DOWN;
        }
        if (key == keyMap[9]) {
            return LEFT;
        }
        if (key == keyMap[10]) {
            return RIGHT;
        }
        if (key == keyMap[3]) {
            return FIRE;
        }
        return getGameAction(key);
    }

    public final synchronized void keyPressed(int key) {
        if (!this.inputDisabled) {
            this.keyDown = true;
            onKeyDown(mapKey(key));
        }
    }

    public final synchronized void keyReleased(int key) {
        if (!this.inputDisabled) {
            onKeyUp(mapKey(key));
        }
    }

    private void onKeyDown(int key) {
        this.keyCode = key;
        this.positions[0] = key;
        this.positions[1] = key;
        switch (key) {
            case KEY_NUM1:
                this.buttonsUp[0] = false;
                break;
            case KEY_NUM2:
                this.buttonsUp[1] = false;
                break;
            case KEY_NUM3:
                this.buttonsUp[2] = false;
                break;
            default:
                return;
        }
        this.buttonsDirty = true;
    }

    private void onKeyUp(int key) {
        switch (key) {
            case KEY_NUM1:
                this.buttonsUp[0] = true;
                break;
            case KEY_NUM2:
                this.buttonsUp[1] = true;
                break;
            case KEY_NUM3:
                this.buttonsUp[2] = true;
                break;
            default:
                return;
        }
        this.buttonsDirty = true;
    }

    public final void updateClock() {
        Calendar calendar = Calendar.getInstance();
        int seconds = (3600 * calendar.get(Calendar.HOUR_OF_DAY)) + (60 * calendar.get(Calendar.MINUTE)) + calendar.get(Calendar.SECOND);
        this.clockTime[0] = seconds / 3600 % 24;
        this.clockTime[1] = seconds / 60 % 60;
        this.clockTime[2] = seconds % 60;
    }

    public final void fillBackground(int color) {
        this.g.translate(-this.g.getTranslateX(), -this.g.getTranslateY());
        this.g.setColor(color);
        this.g.setClip(0, 0, screenWidth, screenHeight);
        this.g.fillRect(0, 0, screenWidth, screenHeight);
        this.g.translate(this.offsetX - this.g.getTranslateX(), this.offsetY - this.g.getTranslateY());
    }

    public final void loadLogos() {
        this.logo = null;
        this.spriteSheet = null;
        this.bgImage = null;
        this.buttonImage = null;
        this.menuBg = null;
        this.logo = loadImage(LOGO_PNG);
        this.spriteSheet = loadImage(ICON_PNG);
    }

    public final void nextTheme() {
        this.bgImage = null;
        this.buttonImage = null;
        this.positions[2] = (this.positions[2] + 1) % 6;
        int theme = this.positions[2];
        this.bgImage = DataReader.loadImage(getClass(), BG_PNG, bgIndices[theme]);
        this.buttonImage = DataReader.loadImage(getClass(), BUTTON_PNG, buttonIndices[theme]);
        this.bgColor = bgColors[theme];
    }

    public final void drawClock() {
        updateClock();
        int hours = this.clockTime[0];
        int minutes = this.clockTime[1];
        int seconds = this.clockTime[2];
        StringBuffer stringBuffer = new StringBuffer();
        int hours12 = hours % 12;
        if (hours12 == 0) {
            hours12 = 12;
        }
        if (hours12 < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(hours12);
        stringBuffer.append(':');
        if (minutes < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(minutes);
        int slide = this.positions[19];
        String time = stringBuffer.toString();
        this.g.setClip(29, 80, 177, 88);
        int x = 29 + (((142 + slide) * 177) / 130);
        TextUtil.drawText(5, time, x, 80, 0);
        int secondsX = 29 + (((232 + slide) * 177) / 130);
        charBuffer[0] = (char) ('0' + (seconds / 10));
        charBuffer[1] = (char) ('0' + (seconds % 10));
        TextUtil.drawChars(4, charBuffer, 2, secondsX, 80);
        if (hours < 12) {
            drawCenteredSprite(0, 150, 32);
        } else {
            drawCenteredSprite(1, 150, 32);
        }
        if (slide != -134) {
            drawTimeBar();
        }
        int tick = seconds % 5;
        for (int dot = 0; dot < 5; dot++) {
            if (tick == (dot + 1) % 5) {
                drawCenteredSprite(3, 130 + ((36 + (dot * 6)) * 2), 40);
            } else {
                drawCenteredSprite(2, 130 + ((36 + (dot * 6)) * 2), 40);
            }
        }
    }

    private void drawTimeBar() {
        int width = this.bgImage.getWidth();
        drawImageAt(this.bgImage, 206, 80, width - 206, 88, 206, 80);
        int translateX = this.g.getTranslateX();
        int rest = screenWidth - width - translateX;
        if (rest > 0) {
            // area right of the background image gets the plain background colour
            this.g.setClip(0, 0, screenWidth, screenHeight);
            this.g.setColor(this.bgColor);
            this.g.fillRect(width, 80, rest, 88);
        }
    }

    public final void drawPlay(int animation, int frame) {
        int row = animation - 1;
        drawHeader(false, true, true);
        drawCenteredSprite(67, 4 + this.positions[9], 32);
        drawCenteredSprite(68, 36 + this.positions[9], 4);
        drawCenteredSprite(67, 64 + this.positions[9], 32);
        drawCenteredSprite(68, 96 + this.positions[9], 4);
        drawFramedSprite(this.egg.info.id, eggData[row][frame][33], eggData[row][frame][34], panelData[row][frame][8][2], panelData[row][frame][8][3], panelData[row][frame][8][0], panelData[row][frame][8][1]);
        finishDraw(true);
    }

    public final void drawRecords(int page, int lastPage) {
        drawPage(page, lastPage, 0, 0, null, labelTexts[11], true);
        if (this.egg.stats[1] == 0) {
            drawItemList(3, 120, 10, noRecordsLines);
            return;
        }
        int end = Math.min(this.egg.stats[1], 2 * page + 2);
        int first = 2 * page;
        int y = 10;
        int lineHeight = (TextUtil.lineHeight(4) * 4) / 5;
        for (int record = first; record < end; record++) {
            this.g.setClip(0, 0, 240, 208);
            this.g.setColor(0);
            this.g.drawRect(9, y - 1, 82, 82);
            this.g.setColor(16777215);
            this.g.fillRect(10, y, 81, 81);
            int base = 3 + (record * 15);
            int kind = this.egg.stats[base];
            int age = this.egg.stats[base + 1];
            String name = this.egg.getString(base + 3);
            drawFace(DataReader.clamp(kind, 1, 11), 10, y);
            this.g.setClip(0, 0, 240, 208);
            int nameY = 10 + ((record - first) * 96);
            TextUtil.drawText(4, name, 100, nameY, 0);
            int ageY = nameY + lineHeight;
            String ageText = String.valueOf(age);
            TextUtil.drawText(5, ageText, 100, ageY, 0);
            TextUtil.drawText(4, texts[13], 100 + (TextUtil.textWidth(5, ageText) + 4), ageY, 0);
            y += 96;
        }
    }

    public final void drawEgg(Image image, int frame, int panel) {
        drawHeader(false, false, true);
        drawImageFromRect(image, iconRects[panel][0], iconRects[panel][1], panelRects[panel][0][2], panelRects[panel][0][3], panelRects[panel][0][0], panelRects[panel][0][1]);
        drawClippedSprite(image, iconRects[panel][2 + (frame * 2)], iconRects[panel][3 + (frame * 2)], panelRects[panel][1 + frame][2], panelRects[panel][1 + frame][3], panelRects[panel][1 + frame][0], panelRects[panel][1 + frame][1]);
        int slide = this.positions[19];
        if (slide != 0) {
            int x = 29 + (((120 + slide) * 177) / 130);
            int age = this.egg.stats[233];
            if (age < 10) {
                x += TextUtil.charWidth(5, '0');
            }
            String ageText = String.valueOf(age);
            this.g.setClip(29, 80, 177, 88);
            TextUtil.drawText(5, ageText, x, 90, 0);
            TextUtil.drawText(4, texts[13], x + (TextUtil.textWidth(5, ageText) + 4), 90, 0);
            if (slide != -64) {
                drawTimeBar();
            }
        }
        finishDraw(true);
    }

    private void drawFooter(String left, String right) {
        if (keyMap[11] == keyMap[1]) {
            String swap = left;
            left = right;
            right = swap;
        }
        this.g.translate(-this.g.getTranslateX(), -this.g.getTranslateY());
        this.g.setClip(0, 0, screenWidth, screenHeight);
        int y = screenHeight - 13;
        if (left != null) {
            TextUtil.drawText(0, left, 2, y, 0);
        }
        if (right != null) {
            TextUtil.drawText(0, right, (screenWidth - TextUtil.textWidth(0, right)) - 2, y, 0);
        }
        this.g.translate(this.offsetX - this.g.getTranslateX(), this.offsetY - this.g.getTranslateY());
    }

    public final void drawHeader(boolean showPoops, boolean showIcon, boolean z3) {
        drawFrame(showPoops, showIcon, z3, null, labelTexts[2]);
    }

    public final void drawFrame(boolean showPoops, boolean showIcon, boolean z3, String left, String right) {
        this.frameFlags[0] = showPoops;
        this.frameFlags[1] = showIcon;
        this.footerLabels[0] = left;
        this.footerLabels[1] = right;
        if (this.positions[22] != 0) {
            this.positions[22] = 0;
            drawBackground();
            drawFooter(left, right);
        } else {
            drawImageRegion(this.bgImage, 29, 43, 177, 163, 29, 43);
        }
        if (showIcon) {
            drawNavButton(this.positions[21]);
        }
        int poops = Math.min(8, this.egg.stats[235]);
        if (showPoops && poops > 0) {
            int sprite;
            if (this.layout[2] < 6) {
                sprite = 19;
                this.layout[2] = this.layout[2] + 1;
            } else if (this.layout[2] < 12) {
                sprite = 20;
                this.layout[2] = this.layout[2] + 1;
            } else {
                sprite = 19;
                this.layout[2] = 0;
            }
            for (int n = 0; n < poops; n++) {
                drawCenteredSprite(sprite, this.layout[3] - (32 * (n / 2)), n % 2 == 0 ? this.layout[4] : this.layout[4] - 32);
            }
        }
        if (showPoops && this.egg.stats[251] == 1 && this.egg.stats[257] != 1) {
            if ((this.egg.kind == 11 || this.egg.kind == 2 || this.egg.kind == 10 || this.egg.kind == 8) && this.state != 6) {
                drawCenteredSprite(21, this.layout[0] - (32 * (poops / 2)), this.layout[1]);
            }
        }
    }

    public final void finishDraw(boolean z) {
        if (this.egg.stats[272] != 0) {
            drawNavButton(9);
        }
        flushDirty();
    }

    public final void flushDirty() {
        if (this.buttonsDirty) {
            drawButtons();
        }
    }

    private void drawButtons() {
        this.g.setClip(0, 0, 240, 300);
        drawButton(49, 229, this.buttonsUp[0]);
        drawButton(105, 237, this.buttonsUp[1]);
        drawButton(164, 230, this.buttonsUp[2]);
        this.buttonsDirty = false;
    }

    private void drawArrows(int page, int lastPage, int line, int lastLine) {
        drawButtons();
        if (page > 0) {
            drawSpriteAt(4, 1, 102);
        }
        if (page < lastPage) {
            drawSpriteAt(5, 234, 102);
        }
        if (line > 0) {
            drawSpriteAt(55, 116, 1);
        }
        if (line < lastLine) {
            drawSpriteAt(56, 116, 201);
        }
    }

    private void drawButton(int x, int y, boolean up) {
        short[] rect;
        if (up) {
            x++;
            rect = pressedRect;
        } else {
            rect = buttonRect;
        }
        drawImageAt(this.buttonImage, rect[0], rect[1], rect[2], rect[3], x, y);
    }

    private void drawBackground() {
        fillBackground(this.bgColor);
        this.g.setClip(0, 0, screenWidth, screenHeight);
        this.g.drawImage(this.bgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        drawButtons();
    }

    private void drawNavButton(int icon) {
        switch (icon) {
            case 0:
                drawNav(24, 1, 3);
                return;
            case 1:
                drawNav(25, 24, 0);
                return;
            case 2:
                drawNav(26, 55, 2);
                return;
            case 3:
                drawNav(27, 76, 4);
                return;
            case 4:
                drawNav(28, 98, 2);
                return;
            case 5:
                drawNav(29, 1, 95);
                return;
            case 6:
                drawNav(30, 23, 95);
                return;
            case 7:
                drawNav(31, 49, 95);
                return;
            case 8:
                drawNav(32, 74, 95);
                return;
            case 9:
                drawNav(33, 102, 94);
                return;
            default:
                return;
        }
    }

    private void drawNav(int sprite, int x, int y) {
        drawFramedSprite(sprite, 29 + scaleX(x, spriteRects[sprite][2]), 43 + scaleY(y, spriteRects[sprite][3]), 29, 43, 177, 163);
    }

    private int scaleX(int x, int width) {
        return (((x + width * 4 / 5 / 2) * 177) / 130) - (width / 2);
    }

    private int scaleY(int y, int height) {
        return (((y + height * 4 / 5 / 2) * 163) / 120) - (height / 2);
    }

    public final void drawChoice(int cursor, String first, String second) {
        drawHeader(false, true, false);
        short cursorWidth = spriteRects[58][2];
        short cursorHeight = spriteRects[58][3];
        int lineHeight = (TextUtil.lineHeight(4) * 4) / 5;
        int x = 31 + cursorWidth + 2;
        int y = 124 - lineHeight;
        TextUtil.drawText(4, first, x, y, 0);
        TextUtil.drawText(4, second, x, y + lineHeight, 0);
        drawSpriteAt(58, 31, y + (cursor * lineHeight) + ((lineHeight - cursorHeight) / 2));
        finishDraw(false);
    }

    public final void drawAlbumPage(int kind, int page, int lastPage) {
        drawPage(page, lastPage, 0, 0, null, labelTexts[11], true);
        this.g.setClip(0, 0, 240, 208);
        this.g.setColor(0);
        this.g.drawRect(9, 9, 82, 82);
        this.g.setColor(16777215);
        this.g.fillRect(10, 10, 81, 81);
        drawFace(kind, 10, 10);
        this.g.setClip(0, 0, 240, 208);
        int y = 10;
        int nameHeight = TextUtil.lineHeight(3);
        String[] names = albumNames[kind - 1];
        for (int n = 0; n < names.length; n++) {
            TextUtil.drawText(3, names[n], 100, y, 0);
            y += nameHeight;
        }
        String[] lines = albumDescriptions[kind - 1];
        int lineY = 98;
        int lineHeight = TextUtil.lineHeight(2);
        int first = page * albumPageLines;
        for (int n = 0; n < albumPageLines; n++) {
            if (first + n >= lines.length) {
                return;
            }
            TextUtil.drawText(2, lines[first + n], 10, lineY, 0);
            lineY += lineHeight;
        }
    }

    private void drawPage(int page, int lastPage, int line, int lastLine, String left, String right, boolean numbered) {
        fillBackground(this.bgColor);
        this.g.setClip(0, 0, screenWidth, screenHeight);
        this.g.drawImage(this.bgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        tileImage(this.menuBg, 0, 0, 240, 208);
        this.g.setClip(0, 0, 240, 208);
        this.g.setColor(5199960);
        this.g.drawLine(0, 207, 240, 207);
        drawArrows(page, lastPage, line, lastLine);
        drawFooter(left, right);
        if (numbered && lastPage != 0) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(page + 1);
            stringBuffer.append('/');
            stringBuffer.append(lastPage + 1);
            String number = stringBuffer.toString();
            int lineHeight = (TextUtil.lineHeight(2) * 2) / 3;
            TextUtil.drawText(2, number, 240 - TextUtil.textWidth(2, number), 208 - lineHeight, 0);
        }
    }

    public final void drawAlbum(int selection, int last, int[] kinds) {
        int page = selection / 4;
        drawPage(page, last / 4, 0, 0, labelTexts[12], labelTexts[11], true);
        int first = 4 * page;
        int end = Math.min(first + 3, last);
        this.g.setClip(0, 0, 240, 208);
        for (int n = first; n <= end; n++) {
            int x = 10;
            int y = 10;
            if ((n & 1) != 0) {
                y = 10 + 96;
            }
            if ((n & 2) != 0) {
                x = 10 + 96;
            }
            if (selection == n) {
                this.g.setColor(16711680);
            } else {
                this.g.setColor(0);
            }
            this.g.drawRect(x - 1, y - 1, 82, 82);
            this.g.setColor(16777215);
            this.g.fillRect(x, y, 81, 81);
            drawFace(kinds[n], x, y);
            this.g.setClip(0, 0, 240, 208);
        }
    }

    private void drawFace(int kind, int x, int y) {
        if (kind >= 0 && kind <= 11) {
            int face = this.egg.face();
            if (this.faceIndex != face) {
                this.faceIndex = face;
                this.faceImage = null;
                this.faceImage = loadFaceImage(this.faceIndex);
            }
            short[] rect = faceSprites[face][kind];
            int spriteX = x + ((80 - rect[2]) / 2);
            int spriteY = y + ((80 - rect[3]) / 2);
            drawImageAt(this.faceImage, rect[0], rect[1], rect[2], rect[3], spriteX, spriteY);
            return;
        }
        throw new IllegalArgumentException();
    }

    public final void drawMenu(int cursor) {
        drawTitle(null);
        drawMenuItem(0, cursor, labelTexts[4]);
        drawMenuItem(1, cursor, texts[0]);
        drawMenuItem(2, cursor, texts[1]);
        drawMenuItem(3, cursor, labelTexts[3]);
        drawMenuItem(4, cursor, labelTexts[6]);
        drawMenuItem(5, cursor, labelTexts[7]);
        drawMenuItem(6, cursor, labelTexts[1]);
        drawMenuCursor(cursor);
    }

    public final void drawOptions(int cursor) {
        drawTitle(labelTexts[11]);
        drawMenuItem(0, cursor, labelTexts[15]);
        drawMenuItem(1, cursor, texts[3]);
        drawMenuItem(2, cursor, texts[2]);
        drawMenuItem(3, cursor, texts[4]);
        drawMenuItem(4, cursor, labelTexts[8]);
        drawMenuCursor(cursor);
    }

    public final void drawLanguages(int cursor) {
        drawTitle(labelTexts[23]);
        for (int n = 0; n < langCount; n++) {
            drawMenuItem(n, cursor, langNames[n]);
        }
        drawMenuCursor(cursor);
    }

    public final void drawGameMenu(int cursor) {
        drawTitle(null);
        drawMenuItem(0, cursor, labelTexts[14]);
        drawMenuItem(1, cursor, labelTexts[15]);
        drawMenuItem(2, cursor, texts[3]);
        drawMenuItem(3, cursor, texts[2]);
        drawMenuItem(4, cursor, labelTexts[22]);
        drawMenuCursor(cursor);
    }

    private void drawTitle(String right) {
        fillBackground(this.bgColor);
        this.g.setClip(0, 0, screenWidth, screenHeight);
        this.g.drawImage(this.bgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        this.g.drawImage(this.logo, 14, 2, Graphics.TOP | Graphics.LEFT);
        tileImage(this.menuBg, 0, 43, 240, 168);
        this.g.setClip(0, 43, 240, 168);
        this.g.setColor(5199960);
        this.g.drawLine(0, 43, 240, 43);
        this.g.drawLine(0, 210, 240, 210);
        drawButtons();
        drawFooter(labelTexts[12], right);
    }

    private void drawMenuItem(int n, int cursor, String text) {
        TextUtil.drawText(n != cursor ? 0 : 1, text, 44, 50 + (n * 17), 0);
    }

    private void drawItemList(int style, int x, int y, String[] lines) {
        int lineHeight = TextUtil.lineHeight(style);
        for (int n = 0; n < lines.length; n++) {
            TextUtil.drawText(style, lines[n], x, y, Graphics.TOP | Graphics.HCENTER);
            y += lineHeight;
        }
    }

    private void drawItems(int row, String[] lines) {
        drawItemList(2, 120, 50 + ((row + 1) * 17), lines);
    }

    private void drawMenuCursor(int cursor) {
        drawSpriteAt(88, 20, 50 + (cursor * 17) - 3);
    }

    private void drawBorderedRect(int x, int y, int width, int height, int border, int fillColor, int lineColor) {
        int left = x - border;
        int top = y - border;
        int outerWidth = width + (2 * border);
        int outerHeight = height + (2 * border);
        this.g.setColor(lineColor);
        this.g.drawRect(left - 1, top - 1, outerWidth + 1, outerHeight + 1);
        this.g.setColor(fillColor);
        this.g.fillRect(left, top, outerWidth, outerHeight);
    }

    public final void drawNaming(int cursor) {
        drawPage(0, 0, 0, 0, labelTexts[12], null, false);
        int letterWidth = 0;
        for (char c = 'A'; c <= 'Z'; c++) {
            letterWidth = Math.max(letterWidth, TextUtil.charWidth(3, c));
        }
        int lineHeight = TextUtil.lineHeight(3);
        this.g.setClip(0, 0, 240, 208);
        drawBorderedRect(65, 12, 100, 20, 2, 16777215, 0);
        drawBorderedRect(20, 46, 200, 80, 4, 16777215, 0);
        TextUtil.drawText(3, texts[12], 16, 16, 0);
        this.g.setClip(0, 0, 240, 208);
        int x = 65;
        int y = 12 + ((20 - lineHeight) / 2);
        if (this.nameChars != null) {
            for (int n = 0; n < 5 && this.nameChars[n] != '\u0000'; n++) {
                drawLetter(this.nameChars[n], x, y);
                x += TextUtil.charWidth(3, this.nameChars[n]);
            }
        }
        this.g.setClip(0, 0, 240, 208);
        this.g.setColor(16711680);
        this.g.drawLine(x, y, x, y + lineHeight);
        int gapX = Math.max(0, (200 - (letterWidth * 9)) / 8);
        int marginX = Math.max(0, ((200 - (9 * letterWidth)) - (8 * gapX)) / 2);
        int stepX = letterWidth + gapX;
        int gapY = Math.max(0, (80 - (lineHeight * 4)) / 3);
        int marginY = Math.max(0, ((80 - (4 * lineHeight)) - (3 * gapY)) / 2);
        int stepY = lineHeight + gapY;
        int top = 46 + marginY;
        drawLetterRow('A', 'I', 20 + marginX, top, stepX);
        drawLetterRow('J', 'R', 20 + marginX, top + stepY, stepX);
        drawLetterRow('S', 'Z', 20 + marginX, top + stepY + stepY, stepX);
        String delete = labelTexts[25];
        String ok = labelTexts[9];
        int buttonsY = top + stepY + stepY + stepY;
        int deleteWidth = TextUtil.textWidth(3, delete);
        int okWidth = TextUtil.textWidth(3, ok);
        int deleteX = 20 + (((200 - deleteWidth) - letterWidth) - okWidth) / 2;
        int okX = deleteX + deleteWidth + letterWidth;
        TextUtil.drawText(3, delete, deleteX, buttonsY, 0);
        TextUtil.drawText(3, ok, okX, buttonsY, 0);
        this.g.setClip(0, 0, 240, 208);
        this.g.setColor(16711680);
        // selections 26 and 27 are the two buttons below the letter rows
        if (this.cursorIndex == 26) {
            this.g.drawRect(deleteX - 2, (buttonsY - 2) - 1, deleteWidth + 2, lineHeight + 1);
        } else if (this.cursorIndex == 27) {
            this.g.drawRect(okX - 2, (buttonsY - 2) - 1, okWidth + 2, lineHeight + 1);
        } else {
            this.g.drawRect((20 + marginX + ((this.cursorIndex % 9) * stepX)) - 2, (46 + marginY + ((this.cursorIndex / 9) * stepY)) - 2, letterWidth + 2, lineHeight);
        }
    }

    private void drawLetterRow(char first, char last, int x, int y, int step) {
        for (char c = first; c <= last; c++) {
            drawLetter(c, x, y);
            x += step;
        }
    }

    private void drawLetter(char c, int x, int y) {
        charBuffer[0] = c;
        TextUtil.drawChars(3, charBuffer, 1, x, y);
    }

    public final void drawCharAt(int style, char c, int x, int y) {
        charBuffer[0] = c;
        TextUtil.drawChars(style, charBuffer, 1, x, y);
    }

    public final void drawImageFromRect(Image image, int x, int y, int width, int height, int srcX, int srcY) {
        this.layout[23] = x;
        this.layout[24] = y;
        this.layout[25] = width;
        this.layout[26] = height;
        this.layout[27] = srcX;
        this.layout[28] = srcY;
        int poops = Math.min(8, this.egg.stats[235]);
        if (this.frameFlags[0]) {
            x -= (poops / 2) * 32;
        }
        drawClippedSprite(image, x, y, width, height, srcX, srcY);
    }

    public final void drawIconAt(int sprite, int x, int y) {
        int poops = DataReader.clamp(this.egg.stats[235] - 2, 0, 8);
        if (this.frameFlags[0]) {
            x -= (poops / 2) * 32;
        }
        drawClippedSpriteShifted(this.spriteSheet, x, y, spriteRects[sprite][2], spriteRects[sprite][3], spriteRects[sprite][0], spriteRects[sprite][1]);
    }

    public final void drawBigIconAt(int sprite, int x, int y) {
        drawClippedSprite(this.spriteSheet, x, y, spriteRects[sprite][2], spriteRects[sprite][3], spriteRects[sprite][0], spriteRects[sprite][1]);
    }

    public final void drawCellIcon(int sprite, int x, int y) {
        drawClippedSpriteShifted(this.spriteSheet, x, y, spriteRects[sprite][2], spriteRects[sprite][3], spriteRects[sprite][0], spriteRects[sprite][1]);
    }

    public final void drawClippedSprite(Image image, int x, int y, int width, int height, int srcX, int srcY) {
        drawSpriteRegion(image, srcX, srcY, width, height, 29 + scaleX((x - 120) + 65 + this.positions[19], width), 80 + scaleY(y - 84 - 28, height), 29, 80, 177, 88);
    }

    public final void drawClippedSpriteShifted(Image image, int x, int y, int width, int height, int srcX, int srcY) {
        int poops = Math.min(2, this.egg.stats[235]);
        if (poops / 2 > 0) {
            x -= (poops / 2) * 32;
        }
        drawSpriteRegion(image, srcX, srcY, width, height, 29 + scaleX((x - 120) + 65 + this.positions[19], width), 80 + scaleY(y - 84 - 28, height), 29, 80, 177, 88);
    }

    public final void drawDarkness() {
        int left = (this.positions[19] * 163) / 120;
        int fullWidth = (this.positions[9] * 163) / 120;
        int x = 29 + left;
        int width = fullWidth;
        if (x < 29) {
            width -= 29 - x;
            x = 29;
        }
        if (x + width > fullWidth + 29) {
            width = (fullWidth + 29) - x;
        }
        this.g.setColor(0);
        this.g.setClip(x, 80, width, 88);
        this.g.fillRect(x, 80, width, 88);
    }

    public final void drawCenteredSprite(int sprite, int x, int y) {
        drawFramedSprite(sprite, 29 + scaleX(x + this.positions[19], spriteRects[sprite][2]), 80 + scaleY(y, spriteRects[sprite][3]), 29, 80, 176, 87);
    }

    public final void drawSpriteAt(int sprite, int x, int y) {
        short srcX = spriteRects[sprite][0];
        short srcY = spriteRects[sprite][1];
        short width = spriteRects[sprite][2];
        short height = spriteRects[sprite][3];
        this.g.setClip(x, y, width, height);
        this.g.drawImage(this.spriteSheet, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);
    }

    private void drawFramedSprite(int sprite, int x, int y, int clipX, int clipY, int clipWidth, int clipHeight) {
        short srcX = spriteRects[sprite][0];
        short srcY = spriteRects[sprite][1];
        setClipBounds(x, y, spriteRects[sprite][2], spriteRects[sprite][3], clipX, clipY, clipWidth, clipHeight);
        this.g.drawImage(this.spriteSheet, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);
    }

    private void drawImageAt(Image image, int srcX, int srcY, int width, int height, int x, int y) {
        this.g.setClip(x, y, width, height);
        this.g.drawImage(image, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);
    }

    private void drawSpriteRegion(Image image, int srcX, int srcY, int width, int height, int x, int y, int clipX, int clipY, int clipWidth, int clipHeight) {
        setClipBounds(x, y, width, height, clipX, clipY, clipWidth, clipHeight);
        this.g.drawImage(image, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);
    }

    private void setClipBounds(int x, int y, int width, int height, int clipX, int clipY, int clipWidth, int clipHeight) {
        int left = Math.max(x, clipX);
        int top = Math.max(y, clipY);
        int right = Math.min(x + width, clipX + clipWidth);
        int bottom = Math.min(y + height, clipY + clipHeight);
        if (right - left < 0 || bottom - top < 0) {
            this.g.setClip(0, 0, 0, 0);
        } else {
            this.g.setClip(left, top, right - left, bottom - top);
        }
    }

    public final void drawImageRegion(Image image, int x, int y, int width, int height, int srcX, int srcY) {
        drawImageAt(image, srcX, srcY, width, height, x, y);
    }

    public static final int randomInt(int min, int max) {
        return min + (Math.abs((int) random.nextLong()) % ((max - min) + 1));
    }

    public static final Image loadImage(String name) {
        try {
            Image image = Image.createImage(new StringBuffer().append("/").append(name).toString());
            try {
                Thread.sleep(80L);
            } catch (InterruptedException e) {
            }
            return image;
        } catch (IOException e) {
            return null;
        }
    }

    public static final Image loadEggImage(int n, int variant) {
        String fileName;
        if (n == 0 && variant == 0 && EggAssets.image != null) {
            return EggAssets.image;
        }
        if (variant == 0) {
            fileName = buildFileName(ADULT_EGG_PNG_PREFIX, n);
        } else {
            fileName = buildFileName("egg", n);
        }
        return loadImage(fileName);
    }

    public final void resetFace() {
        this.faceImage = null;
        this.faceIndex = -1;
    }

    private Image loadFaceImage(int face) {
        return loadImage(buildFileName(FACE_PNG_PREFIX, face));
    }

    private static String buildFileName(String prefix, int n) {
        StringBuffer stringBuffer = new StringBuffer(prefix);
        if (n < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(n);
        stringBuffer.append(PNG_SUFFIX);
        return stringBuffer.toString();
    }

    public final void drawSelectionPage(int cursor, String first, String second, String[] lines, boolean withCancel) {
        drawTitle(withCancel ? labelTexts[23] : null);
        drawMenuItem(0, cursor, first);
        drawMenuItem(1, cursor, second);
        drawMenuCursor(cursor);
        if (lines != null) {
            drawItems(2, lines);
        }
    }

    public final void drawFlush(int step) {
        this.g.setColor(0);
        this.g.setClip(29, 80, 177, 88);
        switch (step) {
            case 0:
                drawPattern(0, 3);
                return;
            case 1:
                drawPattern(1, 1);
                return;
            case 2:
                drawPattern(1, 2);
                return;
            case 3:
                drawPattern(0, 0);
                return;
            case 4:
                drawPattern(0, 2);
                return;
            case 5:
                drawPattern(1, 0);
                return;
            case 6:
                drawPattern(1, 3);
                return;
            default:
                return;
        }
    }

    private void drawPattern(int column, int row) {
        int x = 29 + (4 * column);
        int y = 80 + (4 * row);
        for (int line = 0; line < 6; line++) {
            for (int n = 0; n < 23; n++) {
                this.g.fillRect(x + (n * 8), y, 4, 4);
            }
            y += 16;
        }
    }

    public final void drawLightsOff(int frame) {
        drawDarkness();
        switch (frame) {
            case 0:
                drawCenteredSprite(86, 45, 8);
                return;
            case 1:
                drawCenteredSprite(87, 45, 8);
                return;
            default:
                return;
        }
    }

    public final void drawStatusNumbers() {
        int face = this.egg.face();
        drawHeader(false, true, true);
        int upperValue = DataReader.clamp(this.egg.stats[233], 0, 99);
        int lowerValue = DataReader.clamp(this.egg.stats[241], 0, 99);
        int digitWidth = TextUtil.charWidth(5, '0');
        drawCenteredSprite(71 + face, 5, 8);
        charBuffer[0] = (char) ('0' + upperValue / 10);
        charBuffer[1] = (char) ('0' + upperValue % 10);
        int x;
        if (charBuffer[0] == '0') {
            // single digit: drawn one digit width further right
            int x1 = 117 + digitWidth;
            charBuffer[0] = charBuffer[1];
            TextUtil.drawChars(5, charBuffer, 1, x1, 93);
            x = x1 + digitWidth;
        } else {
            TextUtil.drawChars(5, charBuffer, 2, 117, 93);
            x = 117 + 2 * digitWidth;
        }
        TextUtil.drawText(4, texts[13], x + digitWidth / 2, 93, 0);
        drawCenteredSprite(66, 5, 34);
        charBuffer[0] = (char) ('0' + lowerValue / 10);
        charBuffer[1] = (char) ('0' + lowerValue % 10);
        int x2;
        if (charBuffer[0] == '0') {
            int x3 = 117 + digitWidth;
            charBuffer[0] = charBuffer[1];
            TextUtil.drawChars(5, charBuffer, 1, x3, 135);
            x2 = x3 + digitWidth;
        } else {
            TextUtil.drawChars(5, charBuffer, 2, 117, 135);
            x2 = 117 + 2 * digitWidth;
        }
        TextUtil.drawText(4, texts[14], x2 + digitWidth / 2, 135, 0);
        finishDraw(true);
    }

    public final void drawHungerPage() {
        drawHeader(false, true, true);
        TextUtil.drawText(4, texts[9], 33, 84, 0);
        drawHearts(this.egg.stats[238]);
        finishDraw(true);
    }

    public final void drawHappinessPage() {
        drawHeader(false, true, true);
        TextUtil.drawText(4, texts[10], 33, 84, 0);
        drawHearts(this.egg.stats[237]);
        finishDraw(true);
    }

    public final void drawGaugePage() {
        drawHeader(false, true, true);
        TextUtil.drawText(4, texts[11], 33, 84, 0);
        this.g.setClip(29, 43, 177, 163);
        this.g.setColor(0);
        this.g.fillRect(37, 126, 162, 4);
        this.g.fillRect(37, 154, 162, 4);
        this.g.fillRect(33, 130, 4, 24);
        this.g.fillRect(199, 130, 4, 24);
        this.g.fillRect(33, 122, 4, 4);
        this.g.fillRect(116, 122, 4, 4);
        this.g.fillRect(199, 122, 4, 4);
        int level = DataReader.clamp(this.egg.stats[239], 0, 4);
        int x = 39;
        int bars = 14 * level / 4;
        for (int i = 0; i < bars; i++) {
            this.g.fillRect(x, 134, 6, 16);
            x += 12;
        }
        finishDraw(true);
    }

    public final void drawNamePage() {
        drawHeader(false, true, true);
        TextUtil.drawText(4, texts[12], 33, 84, 0);
        String name = this.egg.getString(230);
        TextUtil.drawText(4, name, 33, 124, 0);
        finishDraw(false);
    }

    private void drawHearts(int hearts) {
        drawCenteredSprite(hearts > 0 ? 68 : 67, 4, 33);
        drawCenteredSprite(--hearts > 0 ? 68 : 67, 36, 33);
        drawCenteredSprite(--hearts > 0 ? 68 : 67, 68, 33);
        drawCenteredSprite(--hearts > 0 ? 68 : 67, 100, 33);
    }

    private void tileImage(Image image, int left, int top, int width, int height) {
        this.g.setClip(left, top, width, height);
        int tileWidth = image.getWidth();
        int tileHeight = image.getHeight();
        int cols = (width + tileWidth - 1) / tileWidth;
        int rows = (height + tileHeight - 1) / tileHeight;
        int y = top;
        for (int row = 0; row < rows; row++) {
            int x = left;
            for (int col = 0; col < cols; col++) {
                this.g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
                x += tileWidth;
            }
            y += tileHeight;
        }
    }

    public final void drawAbout(int line, int lastLine) {
        drawPage(0, 0, line, lastLine, null, labelTexts[11], false);
        int lineHeight = TextUtil.lineHeight(2);
        int y = 8;
        this.g.setClip(0, 0, 240, 208);
        while (y + lineHeight < 208) {
            if (line >= aboutLines.length) {
                return;
            }
            TextUtil.drawText(2, aboutLines[line], 16, y, 0);
            y += lineHeight;
            line++;
        }
    }

    public final void drawHelpPage(int page, int lastPage, int line, int lastLine) {
        drawPage(page, lastPage, line, lastLine, null, labelTexts[11], true);
        int lineHeight = TextUtil.lineHeight(2);
        int[] icons = helpLineIcons[page];
        String[] lines = helpPages[page];
        int y = 8;
        this.g.setClip(0, 0, 240, 208);
        while (y + lineHeight < 208) {
            if (line >= lines.length) {
                return;
            }
            int icon = icons[line];
            if (icon > 0) {
                drawFramedSprite(icon, 16, y, 16, 8, 208, 200);
                TextUtil.drawText(2, lines[line], 16 + spriteRects[icon][2] + 2, y + 2, 0);
            } else {
                TextUtil.drawText(2, lines[line], 16, y, 0);
            }
            y += lineHeight;
            line++;
        }
    }
}
