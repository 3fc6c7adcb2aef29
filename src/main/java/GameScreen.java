import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;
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
            DataInputStream dataInputStream2 = null;
            try {
                dataInputStream2 = new DataInputStream(getClass().getResourceAsStream(LANG_LIST));
                langCodes = DataReader.readStrings(dataInputStream2);
                dataInputStream2.close();
                dataInputStream2 = null;
            } catch (Exception e1) {
            }
            int i1 = 0;
            langNames = new String[langCodes.length];
            for (int i = 0; i < langCodes.length; i++) {
                String str = langCodes[i];
                InputStream inputStream;
                if (str != null && (inputStream = getClass().getResourceAsStream(new StringBuffer().append("/text__").append(str).append(".txt").toString())) != null) {
                    String readUTF;
                    try {
                        DataInputStream dataInputStream = new DataInputStream(inputStream);
                        dataInputStream.readShort();
                        readUTF = dataInputStream.readUTF();
                        dataInputStream.close();
                        System.gc();
                    } catch (Exception e2) {
                        readUTF = null;
                    }
                    if (readUTF != null) {
                        langCodes[i1] = str;
                        langNames[i1] = readUTF;
                        i1++;
                    }
                }
            }
            langCount = i1;
            if (langIndex < 0) {
                String property = System.getProperty("microedition.locale");
                if (property == null) {
                    langIndex = 0;
                } else {
                    langIndex = 0;
                    while (langIndex < langCount && !property.startsWith(langCodes[langIndex])) {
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
            } catch (Exception e3) {
            } finally {
                try {
                    dataInputStream.close();
                } catch (Exception e4) {
                }
            }
        }
    }

    public final void loadResources() {
        try {
            DataInputStream dataInputStream = new DataInputStream(getClass().getResourceAsStream(SOUNDS_LIST));
            Sounds.load(dataInputStream);
            dataInputStream.close();
            int i = this.positions[2];
            this.bgImage = DataReader.loadImage(getClass(), BG_PNG, bgIndices[i]);
            this.buttonImage = DataReader.loadImage(getClass(), BUTTON_PNG, buttonIndices[i]);
            this.menuBg = loadImage(MENU_BG_PNG);
            this.bgColor = bgColors[i];
        } catch (Exception e1) {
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
        } catch (Exception e1) {
        }
    }

    public static final void buildAlbumTexts(String[][] strArr) {
        if (strArr.length != 11) {
            throw new IllegalArgumentException();
        }
        int[] iArr = new int[11];
        String[][] strArr2 = new String[11][];
        String[][] strArr3 = new String[11][];
        for (int i = 0; i < 11; i++) {
            strArr2[i] = TextUtil.wrap(strArr[i][0], 140, 3);
            strArr3[i] = TextUtil.wrap(strArr[i][1], 212, 2);
            iArr[i] = strArr3[i].length;
        }
        albumLineCounts = iArr;
        albumNames = strArr2;
        albumDescriptions = strArr3;
        albumPageLines = 110 / TextUtil.lineHeight(2);
    }

    public final void buildAboutLines(String[] strArr) {
        Vector vector = new Vector();
        for (int i = 0; i < strArr.length; i++) {
            TextUtil.wrapInto(vector, strArr[i], 208, 2);
        }
        String appProperty = ((MIDlet) this.egg).getAppProperty("MIDlet-Version");
        if (appProperty != null) {
            TextUtil.wrapInto(vector, new StringBuffer().append(labelTexts[24]).append(": ").append(appProperty).toString(), 208, 2);
        }
        aboutLines = new String[vector.size()];
        vector.copyInto(aboutLines);
    }

    public static final void buildHelpPages(String[][] strArr) {
        int[][] iArr = helpIcons;
        int i = 0;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            i = Math.max(i, iArr[i2].length);
        }
        int[] iArr2 = new int[i];
        helpLineIcons = new int[strArr.length][];
        helpPages = new String[strArr.length][];
        Vector vector = new Vector();
        for (int i3 = 0; i3 < strArr.length; i3++) {
            String[] strArr2 = strArr[i3];
            for (int i4 = 0; i4 < strArr2.length; i4++) {
                boolean z = i3 < iArr.length && i4 < iArr[i3].length && iArr[i3][i4] != 0;
                if (z && vector.size() > 0) {
                    vector.addElement("");
                    vector.addElement("");
                }
                if (i4 < iArr2.length) {
                    iArr2[i4] = vector.size();
                }
                TextUtil.wrapInto(vector, strArr2[i4], 208, 2);
                if (z) {
                    vector.addElement("");
                    vector.addElement("");
                }
            }
            String[] strArr3 = new String[vector.size()];
            vector.copyInto(strArr3);
            helpPages[i3] = strArr3;
            int[] iArr3 = new int[strArr3.length];
            if (i3 < iArr.length) {
                int[] iArr4 = iArr[i3];
                for (int i5 = 0; i5 < iArr4.length; i5++) {
                    iArr3[iArr2[i5]] = iArr4[i5];
                }
            }
            helpLineIcons[i3] = iArr3;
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
                RecordStore openRecordStore = RecordStore.openRecordStore(RMS_NAME, true);
                try {
                    this.egg.save(openRecordStore);
                } finally {
                    openRecordStore.closeRecordStore();
                }
            } catch (Exception e1) {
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
        } catch (RecordStoreNotFoundException e1) {
            return false;
        } catch (Exception e2) {
            // unreadable save: drop the store
            corrupt = true;
            return false;
        } finally {
            if (recordStore != null) {
                try {
                    recordStore.closeRecordStore();
                } catch (Exception e3) {
                }
            }
            if (corrupt) {
                try {
                    RecordStore.deleteRecordStore(RMS_NAME);
                } catch (Exception e4) {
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

    public final void setMusic(boolean z) {
        if (z) {
            Egg egg = this.egg;
            egg.stats[228] = egg.stats[228] | 4;
        } else {
            Egg egg2 = this.egg;
            egg2.stats[228] = egg2.stats[228] & (-5);
        }
        musicOn = z;
    }

    public final void setSfx(boolean z) {
        if (z) {
            Egg egg = this.egg;
            egg.stats[228] = egg.stats[228] | 8;
        } else {
            Egg egg2 = this.egg;
            egg2.stats[228] = egg2.stats[228] & (-9);
        }
        sfxOn = z;
    }

    public final int takeKey() {
        this.lastKey = this.positions[0];
        this.positions[0] = -1;
        this.keyDown = false;
        return this.lastKey;
    }

    private int mapKey(int i) {
        if ((i >= 48 && i <= 57) || i == 35 || i == 42) {
            return i;
        }
        int gameAction = i;
        if (i == keyMap[11]) {
            return 3842;
        }
        if (gameAction == keyMap[12]) {
            return 3844;
        }
        if (gameAction == keyMap[7]) {
            return 1;
        }
        if (gameAction == keyMap[8]) {
            return 6;
        }
        if (gameAction == keyMap[9]) {
            return 2;
        }
        if (gameAction == keyMap[10]) {
            return 5;
        }
        if (gameAction == keyMap[3]) {
            return 8;
        }
        int gameAction2 = getGameAction(i);
        if (gameAction2 != 0) {
            return gameAction2;
        }
        return 0;
    }

    public final synchronized void keyPressed(int i) {
        if (!this.inputDisabled) {
            this.keyDown = true;
            onKeyDown(mapKey(i));
        }
    }

    public final synchronized void keyReleased(int i) {
        if (!this.inputDisabled) {
            onKeyUp(mapKey(i));
        }
    }

    private void onKeyDown(int i) {
        this.keyCode = i;
        this.positions[0] = i;
        this.positions[1] = i;
        switch (i) {
            case 49:
                this.buttonsUp[0] = false;
                break;
            case 50:
                this.buttonsUp[1] = false;
                break;
            case 51:
                this.buttonsUp[2] = false;
                break;
            default:
                return;
        }
        this.buttonsDirty = true;
    }

    private void onKeyUp(int i) {
        switch (i) {
            case 49:
                this.buttonsUp[0] = true;
                break;
            case 50:
                this.buttonsUp[1] = true;
                break;
            case 51:
                this.buttonsUp[2] = true;
                break;
            default:
                return;
        }
        this.buttonsDirty = true;
    }

    public final void updateClock() {
        Calendar instance2 = Calendar.getInstance();
        int seconds = (3600 * instance2.get(11)) + (60 * instance2.get(12)) + instance2.get(13);
        this.clockTime[0] = seconds / 3600 % 24;
        this.clockTime[1] = seconds / 60 % 60;
        this.clockTime[2] = seconds % 60;
    }

    public final void fillBackground(int i) {
        this.g.translate(0 - this.g.getTranslateX(), 0 - this.g.getTranslateY());
        this.g.setColor(i);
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
        int i = this.positions[2];
        this.bgImage = DataReader.loadImage(getClass(), BG_PNG, bgIndices[i]);
        this.buttonImage = DataReader.loadImage(getClass(), BUTTON_PNG, buttonIndices[i]);
        this.bgColor = bgColors[i];
    }

    public final void drawClock() {
        updateClock();
        int i = this.clockTime[0];
        int i2 = this.clockTime[1];
        int i3 = this.clockTime[2];
        StringBuffer stringBuffer2 = new StringBuffer();
        int i4 = i % 12;
        if (i4 == 0) {
            i4 = 12;
        }
        if (i4 < 10) {
            stringBuffer2.append('0');
        }
        stringBuffer2.append(i4);
        stringBuffer2.append(':');
        if (i2 < 10) {
            stringBuffer2.append('0');
        }
        stringBuffer2.append(i2);
        int i5 = this.positions[19];
        String stringBuffer3 = stringBuffer2.toString();
        this.g.setClip(29, 80, 177, 88);
        int width = 29 + (((142 + i5) * 177) / 130);
        TextUtil.drawText(5, stringBuffer3, width, 80, 0);
        int width2 = 29 + (((232 + i5) * 177) / 130);
        charBuffer[0] = (char) (48 + (i3 / 10));
        charBuffer[1] = (char) (48 + (i3 % 10));
        TextUtil.drawChars(4, charBuffer, 2, width2, 80);
        if (i < 12) {
            drawCenteredSprite(0, 150, 32);
        } else {
            drawCenteredSprite(1, 150, 32);
        }
        if (i5 != -134) {
            drawTimeBar();
        }
        int i6 = i3 % 5;
        for (int i7 = 0; i7 < 5; i7++) {
            if (i6 == (i7 + 1) % 5) {
                drawCenteredSprite(3, 130 + ((36 + (i7 * 6)) * 2), 40);
            } else {
                drawCenteredSprite(2, 130 + ((36 + (i7 * 6)) * 2), 40);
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

    public final void drawPlay(int i, int i2) {
        int i3 = i - 1;
        drawHeader(false, true, true);
        drawCenteredSprite(67, 4 + this.positions[9], 32);
        drawCenteredSprite(68, 36 + this.positions[9], 4);
        drawCenteredSprite(67, 64 + this.positions[9], 32);
        drawCenteredSprite(68, 96 + this.positions[9], 4);
        drawFramedSprite(this.egg.info.id, eggData[i3][i2][33], eggData[i3][i2][34], panelData[i3][i2][8][2], panelData[i3][i2][8][3], panelData[i3][i2][8][0], panelData[i3][i2][8][1]);
        finishDraw(true);
    }

    public final void drawRecords(int i, int i2) {
        drawPage(i, i2, 0, 0, null, labelTexts[11], true);
        if (this.egg.stats[1] == 0) {
            drawItemList(3, 120, 10, noRecordsLines);
            return;
        }
        int min = Math.min(this.egg.stats[1], 2 * i + 2);
        int i3 = 2 * i;
        int i5 = 10;
        int lineHeight = (TextUtil.lineHeight(4) * 4) / 5;
        for (int i6 = i3; i6 < min; i6++) {
            this.g.setClip(0, 0, 240, 208);
            this.g.setColor(0);
            this.g.drawRect(9, i5 - 1, 82, 82);
            this.g.setColor(16777215);
            this.g.fillRect(10, i5, 81, 81);
            int i7 = 3 + (i6 * 15);
            int i8 = this.egg.stats[i7 + 0];
            int i9 = this.egg.stats[i7 + 1];
            String str = this.egg.getString(i7 + 3);
            drawFace(DataReader.clamp(i8, 1, 11), 10, i5);
            this.g.setClip(0, 0, 240, 208);
            int i11 = 10 + ((i6 - i3) * 96);
            TextUtil.drawText(4, str, 100, i11, 0);
            int i12 = i11 + lineHeight;
            String valueOf = String.valueOf(i9);
            TextUtil.drawText(5, valueOf, 100, i12, 0);
            TextUtil.drawText(4, texts[13], 100 + (TextUtil.textWidth(5, valueOf) + 4), i12, 0);
            i5 += 96;
        }
    }

    public final void drawEgg(Image image, int i, int i2) {
        drawHeader(false, false, true);
        drawImageFromRect(image, iconRects[i2][0], iconRects[i2][1], panelRects[i2][0][2], panelRects[i2][0][3], panelRects[i2][0][0], panelRects[i2][0][1]);
        drawClippedSprite(image, iconRects[i2][2 + (i * 2)], iconRects[i2][3 + (i * 2)], panelRects[i2][1 + i][2], panelRects[i2][1 + i][3], panelRects[i2][1 + i][0], panelRects[i2][1 + i][1]);
        int i3 = this.positions[19];
        if (i3 != 0) {
            int width = 29 + (((120 + i3) * 177) / 130);
            int value = this.egg.stats[233];
            if (value < 10) {
                width += TextUtil.charWidth(5, '0');
            }
            String valueOf = String.valueOf(value);
            this.g.setClip(29, 80, 177, 88);
            TextUtil.drawText(5, valueOf, width, 90, 0);
            TextUtil.drawText(4, texts[13], width + (TextUtil.textWidth(5, valueOf) + 4), 90, 0);
            if (i3 != -64) {
                drawTimeBar();
            }
        }
        finishDraw(true);
    }

    private void drawFooter(String str, String str2) {
        if (keyMap[11] == keyMap[1]) {
            String str3 = str;
            str = str2;
            str2 = str3;
        }
        this.g.translate(0 - this.g.getTranslateX(), 0 - this.g.getTranslateY());
        this.g.setClip(0, 0, screenWidth, screenHeight);
        int y = screenHeight - 13;
        if (str != null) {
            TextUtil.drawText(0, str, 2, y, 0);
        }
        if (str2 != null) {
            TextUtil.drawText(0, str2, (screenWidth - TextUtil.textWidth(0, str2)) - 2, y, 0);
        }
        this.g.translate(this.offsetX - this.g.getTranslateX(), this.offsetY - this.g.getTranslateY());
    }

    public final void drawHeader(boolean z, boolean z2, boolean z3) {
        drawFrame(z, z2, z3, null, labelTexts[2]);
    }

    public final void drawFrame(boolean z, boolean z2, boolean z3, String str, String str2) {
        this.frameFlags[0] = z;
        this.frameFlags[1] = z2;
        this.footerLabels[0] = str;
        this.footerLabels[1] = str2;
        int i = this.positions[22];
        if (i != 0) {
            this.positions[22] = 0;
            drawBackground();
            drawFooter(str, str2);
        } else {
            drawImageRegion(this.bgImage, 29, 43, 177, 163, 29, 43);
        }
        if (z2) {
            drawNavButton(this.positions[21]);
        }
        int min = Math.min(8, this.egg.stats[235]);
        if (z && min > 0) {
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
            for (int i2 = 0; i2 < min; i2++) {
                drawCenteredSprite(sprite, this.layout[3] - (32 * (i2 / 2)), i2 % 2 == 0 ? this.layout[4] : this.layout[4] - 32);
            }
        }
        if (z && this.egg.stats[251] == 1 && this.egg.stats[257] != 1) {
            if ((this.egg.kind == 11 || this.egg.kind == 2 || this.egg.kind == 10 || this.egg.kind == 8) && this.state != 6) {
                drawCenteredSprite(21, this.layout[0] - (32 * (min / 2)), this.layout[1]);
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

    private void drawArrows(int i, int i2, int i3, int i4) {
        drawButtons();
        if (i > 0) {
            drawSpriteAt(4, 1, 102);
        }
        if (i < i2) {
            drawSpriteAt(5, 234, 102);
        }
        if (i3 > 0) {
            drawSpriteAt(55, 116, 1);
        }
        if (i3 < i4) {
            drawSpriteAt(56, 116, 201);
        }
    }

    private void drawButton(int i, int i2, boolean z) {
        short[] sArr;
        if (z) {
            i++;
            sArr = pressedRect;
        } else {
            sArr = buttonRect;
        }
        drawImageAt(this.buttonImage, sArr[0], sArr[1], sArr[2], sArr[3], 0 + i, 0 + i2);
    }

    private void drawBackground() {
        fillBackground(this.bgColor);
        this.g.setClip(0, 0, screenWidth, screenHeight);
        this.g.drawImage(this.bgImage, 0, 0, 20);
        drawButtons();
    }

    private void drawNavButton(int i) {
        switch (i) {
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

    private void drawNav(int i, int i2, int i3) {
        drawFramedSprite(i, 29 + scaleX(i2, spriteRects[i][2]), 43 + scaleY(i3, spriteRects[i][3]), 29, 43, 177, 163);
    }

    private int scaleX(int i, int i2) {
        return (((i + i2 * 4 / 5 / 2) * 177) / 130) - (i2 / 2);
    }

    private int scaleY(int i, int i2) {
        return (((i + i2 * 4 / 5 / 2) * 163) / 120) - (i2 / 2);
    }

    public final void drawChoice(int i, String str, String str2) {
        drawHeader(false, true, false);
        short s = spriteRects[58][2];
        short s2 = spriteRects[58][3];
        int lineHeight = (TextUtil.lineHeight(4) * 4) / 5;
        int i2 = 31 + s + 2;
        int i3 = 124 - lineHeight;
        TextUtil.drawText(4, str, i2, i3 + (0 * lineHeight), 0);
        TextUtil.drawText(4, str2, i2, i3 + (1 * lineHeight), 0);
        drawSpriteAt(58, 31, i3 + (i * lineHeight) + ((lineHeight - s2) / 2));
        finishDraw(false);
    }

    public final void drawAlbumPage(int i, int i2, int i3) {
        drawPage(i2, i3, 0, 0, null, labelTexts[11], true);
        this.g.setClip(0, 0, 240, 208);
        this.g.setColor(0);
        this.g.drawRect(9, 9, 82, 82);
        this.g.setColor(16777215);
        this.g.fillRect(10, 10, 81, 81);
        drawFace(i, 10, 10);
        this.g.setClip(0, 0, 240, 208);
        int i6 = 10;
        int lineHeight3 = TextUtil.lineHeight(3);
        String[] strArr2 = albumNames[i - 1];
        for (int i7 = 0; i7 < strArr2.length; i7++) {
            TextUtil.drawText(3, strArr2[i7], 100, i6, 0);
            i6 += lineHeight3;
        }
        String[] strArr3 = albumDescriptions[i - 1];
        int i8 = 98;
        int lineHeight = TextUtil.lineHeight(2);
        int i9 = i2 * albumPageLines;
        for (int i10 = 0; i10 < albumPageLines; i10++) {
            if (i9 + i10 >= strArr3.length) {
                return;
            }
            TextUtil.drawText(2, strArr3[i9 + i10], 10, i8, 0);
            i8 += lineHeight;
        }
    }

    private void drawPage(int i, int i2, int i3, int i4, String str, String str2, boolean z) {
        fillBackground(this.bgColor);
        this.g.setClip(0, 0, screenWidth, screenHeight);
        this.g.drawImage(this.bgImage, 0, 0, 20);
        tileImage(this.menuBg, 0, 0, 240, 208);
        this.g.setClip(0, 0, 240, 208);
        this.g.setColor(5199960);
        this.g.drawLine(0, 207, 240, 207);
        drawArrows(i, i2, i3, i4);
        drawFooter(str, str2);
        if (z && i2 != 0) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(i + 1);
            stringBuffer.append('/');
            stringBuffer.append(i2 + 1);
            String stringBuffer2 = stringBuffer.toString();
            int lineHeight = (TextUtil.lineHeight(2) * 2) / 3;
            TextUtil.drawText(2, stringBuffer2, 240 - TextUtil.textWidth(2, stringBuffer2), 208 - lineHeight, 0);
        }
    }

    public final void drawAlbum(int i, int i2, int[] iArr) {
        int i3 = i / 4;
        drawPage(i3, i2 / 4, 0, 0, labelTexts[12], labelTexts[11], true);
        int i4 = 4 * i3;
        int min = Math.min(i4 + 3, i2);
        this.g.setClip(0, 0, 240, 208);
        for (int i5 = i4; i5 <= min; i5++) {
            int i6 = 10;
            int i7 = 10;
            if ((i5 & 1) != 0) {
                i7 = 10 + 96;
            }
            if ((i5 & 2) != 0) {
                i6 = 10 + 96;
            }
            if (i == i5) {
                this.g.setColor(16711680);
            } else {
                this.g.setColor(0);
            }
            this.g.drawRect(i6 - 1, i7 - 1, 82, 82);
            this.g.setColor(16777215);
            this.g.fillRect(i6, i7, 81, 81);
            drawFace(iArr[i5], i6, i7);
            this.g.setClip(0, 0, 240, 208);
        }
    }

    private void drawFace(int i, int i2, int i3) {
        if (i >= 0 && i <= 11) {
            int face = this.egg.face();
            if (this.faceIndex != face) {
                this.faceIndex = face;
                this.faceImage = null;
                this.faceImage = loadFaceImage(this.faceIndex);
            }
            short[] sArr = faceSprites[face][i];
            int i4 = i2 + ((80 - sArr[2]) / 2);
            int i5 = i3 + ((80 - sArr[3]) / 2);
            drawImageAt(this.faceImage, sArr[0], sArr[1], sArr[2], sArr[3], i4, i5);
            return;
        }
        throw new IllegalArgumentException();
    }

    public final void drawMenu(int i) {
        drawTitle(null);
        drawMenuItem(0, i, labelTexts[4]);
        drawMenuItem(1, i, texts[0]);
        drawMenuItem(2, i, texts[1]);
        drawMenuItem(3, i, labelTexts[3]);
        drawMenuItem(4, i, labelTexts[6]);
        drawMenuItem(5, i, labelTexts[7]);
        drawMenuItem(6, i, labelTexts[1]);
        drawMenuCursor(i);
    }

    public final void drawOptions(int i) {
        drawTitle(labelTexts[11]);
        drawMenuItem(0, i, labelTexts[15]);
        drawMenuItem(1, i, texts[3]);
        drawMenuItem(2, i, texts[2]);
        drawMenuItem(3, i, texts[4]);
        drawMenuItem(4, i, labelTexts[8]);
        drawMenuCursor(i);
    }

    public final void drawLanguages(int i) {
        drawTitle(labelTexts[23]);
        for (int i2 = 0; i2 < langCount; i2++) {
            drawMenuItem(i2, i, langNames[i2]);
        }
        drawMenuCursor(i);
    }

    public final void drawGameMenu(int i) {
        drawTitle(null);
        drawMenuItem(0, i, labelTexts[14]);
        drawMenuItem(1, i, labelTexts[15]);
        drawMenuItem(2, i, texts[3]);
        drawMenuItem(3, i, texts[2]);
        drawMenuItem(4, i, labelTexts[22]);
        drawMenuCursor(i);
    }

    private void drawTitle(String str) {
        fillBackground(this.bgColor);
        this.g.setClip(0, 0, screenWidth, screenHeight);
        this.g.drawImage(this.bgImage, 0, 0, 20);
        this.g.drawImage(this.logo, 14, 2, 20);
        tileImage(this.menuBg, 0, 43, 240, 168);
        this.g.setClip(0, 43, 240, 168);
        this.g.setColor(5199960);
        this.g.drawLine(0, 43, 240, 43);
        this.g.drawLine(0, 210, 240, 210);
        drawButtons();
        drawFooter(labelTexts[12], str);
    }

    private void drawMenuItem(int i, int i2, String str) {
        TextUtil.drawText(i != i2 ? 0 : 1, str, 44, 50 + (i * 17), 0);
    }

    private void drawItemList(int i, int i2, int i3, String[] strArr) {
        int lineHeight = TextUtil.lineHeight(i);
        for (int i4 = 0; i4 < strArr.length; i4++) {
            TextUtil.drawText(i, strArr[i4], i2, i3, 17);
            i3 += lineHeight;
        }
    }

    private void drawItems(int i, String[] strArr) {
        drawItemList(2, 120, 50 + ((i + 1) * 17), strArr);
    }

    private void drawMenuCursor(int i) {
        drawSpriteAt(88, 20, 50 + (i * 17) - 3);
    }

    private void drawBorderedRect(int i, int i2, int i3, int i4, int i5, int i6, int i7) {
        int i8 = i - i5;
        int i9 = i2 - i5;
        int i10 = i3 + (2 * i5);
        int i11 = i4 + (2 * i5);
        this.g.setColor(i7);
        this.g.drawRect(i8 - 1, i9 - 1, i10 + 1, i11 + 1);
        this.g.setColor(i6);
        this.g.fillRect(i8, i9, i10, i11);
    }

    public final void drawNaming(int i) {
        drawPage(0, 0, 0, 0, labelTexts[12], null, false);
        int i2 = 0;
        for (int i3 = 65; i3 <= 90; i3++) {
            i2 = Math.max(i2, TextUtil.charWidth(3, (char) i3));
        }
        int lineHeight = TextUtil.lineHeight(3);
        this.g.setClip(0, 0, 240, 208);
        drawBorderedRect(65, 12, 100, 20, 2, 16777215, 0);
        drawBorderedRect(20, 46, 200, 80, 4, 16777215, 0);
        String str = texts[12];
        TextUtil.drawText(3, str, 16, 16, 0);
        this.g.setClip(0, 0, 240, 208);
        int i4 = 65;
        int i5 = 12 + ((20 - lineHeight) / 2);
        if (this.nameChars != null) {
            for (int i6 = 0; i6 < 5 && this.nameChars[i6] != '\u0000'; i6++) {
                drawLetter(this.nameChars[i6], i4, i5);
                i4 += TextUtil.charWidth(3, this.nameChars[i6]);
            }
        }
        this.g.setClip(0, 0, 240, 208);
        this.g.setColor(16711680);
        this.g.drawLine(i4, i5, i4, i5 + lineHeight);
        int max = Math.max(0, (200 - (i2 * 9)) / 8);
        int max2 = Math.max(0, ((200 - (9 * i2)) - (8 * max)) / 2);
        int i7 = i2 + max;
        int max3 = Math.max(0, (80 - (lineHeight * 4)) / 3);
        int max4 = Math.max(0, ((80 - (4 * lineHeight)) - (3 * max3)) / 2);
        int i9 = lineHeight + max3;
        int i10 = 46 + max4;
        drawLetterRow('A', 'I', 20 + max2, i10, i7);
        drawLetterRow('J', 'R', 20 + max2, i10 + i9, i7);
        drawLetterRow('S', 'Z', 20 + max2, i10 + i9 + i9, i7);
        String str2 = labelTexts[25];
        String str3 = labelTexts[9];
        int i11 = i10 + i9 + i9 + i9;
        int textWidth = TextUtil.textWidth(3, str2);
        int textWidth2 = TextUtil.textWidth(3, str3);
        int i12 = 20 + (((200 - textWidth) - i2) - textWidth2) / 2;
        int i13 = i12 + textWidth + i2;
        TextUtil.drawText(3, str2, i12, i11, 0);
        TextUtil.drawText(3, str3, i13, i11, 0);
        this.g.setClip(0, 0, 240, 208);
        this.g.setColor(16711680);
        // selections 26 and 27 are the two buttons below the letter rows
        if (this.cursorIndex == 26) {
            this.g.drawRect(i12 - 2, (i11 - 2) - 1, textWidth + 2, lineHeight + 1);
        } else if (this.cursorIndex == 27) {
            this.g.drawRect(i13 - 2, (i11 - 2) - 1, textWidth2 + 2, lineHeight + 1);
        } else {
            this.g.drawRect((20 + max2 + ((this.cursorIndex % 9) * i7)) - 2, (46 + max4 + ((this.cursorIndex / 9) * i9)) - 2, i2 + 2, lineHeight);
        }
    }

    private void drawLetterRow(char c, char c2, int i, int i2, int i3) {
        for (int i4 = c; i4 <= c2; i4++) {
            drawLetter((char) i4, i, i2);
            i += i3;
        }
    }

    private void drawLetter(char c, int i, int i2) {
        charBuffer[0] = c;
        TextUtil.drawChars(3, charBuffer, 1, i, i2);
    }

    public final void drawCharAt(int i, char c, int i2, int i3) {
        charBuffer[0] = c;
        TextUtil.drawChars(i, charBuffer, 1, i2, i3);
    }

    public final void drawImageFromRect(Image image, int i, int i2, int i3, int i4, int i5, int i6) {
        this.layout[23] = i;
        this.layout[24] = i2;
        this.layout[25] = i3;
        this.layout[26] = i4;
        this.layout[27] = i5;
        this.layout[28] = i6;
        int min = Math.min(8, this.egg.stats[235]);
        if (this.frameFlags[0]) {
            i -= (min / 2) * 32;
        }
        drawClippedSprite(image, i, i2, i3, i4, i5, i6);
    }

    public final void drawIconAt(int i, int i2, int i3) {
        int clamp = DataReader.clamp(this.egg.stats[235] - 2, 0, 8);
        if (this.frameFlags[0]) {
            i2 -= (clamp / 2) * 32;
        }
        drawClippedSpriteShifted(this.spriteSheet, i2, i3, spriteRects[i][2], spriteRects[i][3], spriteRects[i][0], spriteRects[i][1]);
    }

    public final void drawBigIconAt(int i, int i2, int i3) {
        drawClippedSprite(this.spriteSheet, i2, i3, spriteRects[i][2], spriteRects[i][3], spriteRects[i][0], spriteRects[i][1]);
    }

    public final void drawCellIcon(int i, int i2, int i3) {
        drawClippedSpriteShifted(this.spriteSheet, i2, i3, spriteRects[i][2], spriteRects[i][3], spriteRects[i][0], spriteRects[i][1]);
    }

    public final void drawClippedSprite(Image image, int i, int i2, int i3, int i4, int i5, int i6) {
        drawSpriteRegion(image, i5, i6, i3, i4, 29 + scaleX((i - 120) + 65 + this.positions[19], i3), 80 + scaleY(i2 - 84 - 28, i4), 29, 80, 177, 88);
    }

    public final void drawClippedSpriteShifted(Image image, int i, int i2, int i3, int i4, int i5, int i6) {
        int min = Math.min(2, this.egg.stats[235]);
        if (min / 2 > 0) {
            i -= (min / 2) * 32;
        }
        drawSpriteRegion(image, i5, i6, i3, i4, 29 + scaleX((i - 120) + 65 + this.positions[19], i3), 80 + scaleY(i2 - 84 - 28, i4), 29, 80, 177, 88);
    }

    public final void drawDarkness() {
        int i = (this.positions[19] * 163) / 120;
        int i2 = (this.positions[9] * 163) / 120;
        int i3 = 29 + i;
        int i4 = i2;
        if (i3 < 29) {
            i4 -= 29 - i3;
            i3 = 29;
        }
        if (i3 + i4 > i2 + 29) {
            i4 = (i2 + 29) - i3;
        }
        this.g.setColor(0);
        this.g.setClip(i3, 80, i4, 88);
        this.g.fillRect(i3, 80, i4, 88);
    }

    public final void drawCenteredSprite(int i, int i2, int i3) {
        drawFramedSprite(i, 29 + scaleX(i2 + this.positions[19], spriteRects[i][2]), 80 + scaleY(i3, spriteRects[i][3]), 29, 80, 176, 87);
    }

    public final void drawSpriteAt(int i, int i2, int i3) {
        short s = spriteRects[i][0];
        short s2 = spriteRects[i][1];
        short s3 = spriteRects[i][2];
        short s4 = spriteRects[i][3];
        this.g.setClip(i2, i3, s3, s4);
        this.g.drawImage(this.spriteSheet, i2 - s, i3 - s2, 20);
    }

    private void drawFramedSprite(int i, int i2, int i3, int i4, int i5, int i6, int i7) {
        short s = spriteRects[i][0];
        short s2 = spriteRects[i][1];
        setClipBounds(i2, i3, spriteRects[i][2], spriteRects[i][3], i4, i5, i6, i7);
        this.g.drawImage(this.spriteSheet, i2 - s, i3 - s2, 20);
    }

    private void drawImageAt(Image image, int i, int i2, int i3, int i4, int i5, int i6) {
        this.g.setClip(i5, i6, i3, i4);
        this.g.drawImage(image, i5 - i, i6 - i2, 20);
    }

    private void drawSpriteRegion(Image image, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10) {
        setClipBounds(i5, i6, i3, i4, i7, i8, i9, i10);
        this.g.drawImage(image, i5 - i, i6 - i2, 20);
    }

    private void setClipBounds(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int max = Math.max(i, i5);
        int max2 = Math.max(i2, i6);
        int min = Math.min(i + i3, i5 + i7);
        int min2 = Math.min(i2 + i4, i6 + i8);
        if (min - max < 0 || min2 - max2 < 0) {
            this.g.setClip(0, 0, 0, 0);
        } else {
            this.g.setClip(max, max2, min - max, min2 - max2);
        }
    }

    public final void drawImageRegion(Image image, int i, int i2, int i3, int i4, int i5, int i6) {
        drawImageAt(image, i5, i6, i3, i4, i, i2);
    }

    public static final int randomInt(int i, int i2) {
        return i + (Math.abs((int) random.nextLong()) % ((i2 - i) + 1));
    }

    public static final Image loadImage(String str) {
        try {
            Image createImage = Image.createImage(new StringBuffer().append("/").append(str).toString());
            try {
                Thread.sleep(80L);
            } catch (InterruptedException e) {
            }
            return createImage;
        } catch (IOException e2) {
            return null;
        }
    }

    public static final Image loadEggImage(int i, int i2) {
        String buildFileName;
        if (i == 0 && i2 == 0 && EggAssets.image != null) {
            return EggAssets.image;
        }
        if (i2 == 0) {
            buildFileName = buildFileName(ADULT_EGG_PNG_PREFIX, i);
        } else {
            buildFileName = buildFileName("egg", i);
        }
        return loadImage(buildFileName);
    }

    public final void resetFace() {
        this.faceImage = null;
        this.faceIndex = -1;
    }

    private Image loadFaceImage(int i) {
        return loadImage(buildFileName(FACE_PNG_PREFIX, i));
    }

    private static String buildFileName(String str, int i) {
        StringBuffer stringBuffer = new StringBuffer(str);
        if (i < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(i);
        stringBuffer.append(PNG_SUFFIX);
        return stringBuffer.toString();
    }

    public final void drawSelectionPage(int i, String str, String str2, String[] strArr, boolean z) {
        drawTitle(z ? labelTexts[23] : null);
        drawMenuItem(0, i, str);
        drawMenuItem(1, i, str2);
        drawMenuCursor(i);
        if (strArr != null) {
            drawItems(2, strArr);
        }
    }

    public final void drawFlush(int i) {
        this.g.setColor(0);
        this.g.setClip(29, 80, 177, 88);
        switch (i) {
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

    private void drawPattern(int i, int i2) {
        int i9 = 29 + (4 * i);
        int i3 = 80 + (4 * i2);
        for (int i8 = 0; i8 < 6; i8++) {
            for (int i10 = 0; i10 < 23; i10++) {
                this.g.fillRect(i9 + (i10 * 8), i3, 4, 4);
            }
            i3 += 16;
        }
    }

    public final void drawLightsOff(int i) {
        drawDarkness();
        switch (i) {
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
        charBuffer[0] = (char) (48 + upperValue / 10);
        charBuffer[1] = (char) (48 + upperValue % 10);
        int x;
        if (charBuffer[0] == '0') {
            // single digit: drawn one digit width further right
            int x1 = 117 + digitWidth;
            charBuffer[0] = charBuffer[1];
            TextUtil.drawChars(5, charBuffer, 1, x1, 93);
            x = x1 + 1 * digitWidth;
        } else {
            TextUtil.drawChars(5, charBuffer, 2, 117, 93);
            x = 117 + 2 * digitWidth;
        }
        TextUtil.drawText(4, texts[13], x + digitWidth / 2, 93, 0);
        drawCenteredSprite(66, 5, 34);
        charBuffer[0] = (char) (48 + lowerValue / 10);
        charBuffer[1] = (char) (48 + lowerValue % 10);
        int x2;
        if (charBuffer[0] == '0') {
            int x3 = 117 + digitWidth;
            charBuffer[0] = charBuffer[1];
            TextUtil.drawChars(5, charBuffer, 1, x3, 135);
            x2 = x3 + 1 * digitWidth;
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

    private void drawHearts(int i) {
        drawCenteredSprite(i > 0 ? 68 : 67, 4, 33);
        drawCenteredSprite(--i > 0 ? 68 : 67, 36, 33);
        drawCenteredSprite(--i > 0 ? 68 : 67, 68, 33);
        drawCenteredSprite(--i > 0 ? 68 : 67, 100, 33);
    }

    private void tileImage(Image image, int i, int i2, int i3, int i4) {
        this.g.setClip(i, i2, i3, i4);
        int width = image.getWidth();
        int height = image.getHeight();
        int cols = (i3 + width - 1) / width;
        int rows = (i4 + height - 1) / height;
        int y = i2;
        for (int row = 0; row < rows; row++) {
            int x = i;
            for (int col = 0; col < cols; col++) {
                this.g.drawImage(image, x, y, 20);
                x += width;
            }
            y += height;
        }
    }

    public final void drawAbout(int i, int i2) {
        drawPage(0, 0, i, i2, null, labelTexts[11], false);
        int lineHeight = TextUtil.lineHeight(2);
        String[] strArr = aboutLines;
        int i4 = 8;
        this.g.setClip(0, 0, 240, 208);
        while (i4 + lineHeight < 208) {
            if (i >= strArr.length) {
                return;
            }
            TextUtil.drawText(2, strArr[i], 16, i4, 0);
            i4 += lineHeight;
            i++;
        }
    }

    public final void drawHelpPage(int i, int i2, int i3, int i4) {
        drawPage(i, i2, i3, i4, null, labelTexts[11], true);
        int lineHeight = TextUtil.lineHeight(2);
        int[] iArr = helpLineIcons[i];
        String[] strArr = helpPages[i];
        int i7 = 8;
        this.g.setClip(0, 0, 240, 208);
        while (i7 + lineHeight < 208) {
            if (i3 >= strArr.length) {
                return;
            }
            int i9 = iArr[i3];
            if (i9 > 0) {
                drawFramedSprite(i9, 16, i7, 16, 8, 208, 200);
                TextUtil.drawText(2, strArr[i3], 16 + spriteRects[i9][2] + 2, i7 + 2, 0);
            } else {
                TextUtil.drawText(2, strArr[i3], 16, i7, 0);
            }
            i7 += lineHeight;
            i3++;
        }
    }
}
