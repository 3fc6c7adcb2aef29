/*
 * Drives the game through key presses and checks its screen states, the pet's stats slots, the
 * saved record store and pixels of the last frame. start resets GameScreen's statics, launches the
 * MIDlet and waits for state 1. stop ends it unless the test already did. press waits after each
 * key until positions[0] is back to -1, so keys are handled one at a time. Two tests build an Egg
 * directly and call update with times counted from stats[260], which lets them test its timing
 * without the screen.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

// Each test starts the real MIDlet under MicroEmulator's Headless, as a fresh program would, and plays it by keys.
public class EggTest {
    EggScreen screen;
    Egg egg;

    @BeforeClass
    public static void locale() {
        // Set once before any launch, so the game picks German, as the first test checks.
        System.setProperty("microedition.locale", "de-DE");
    }

    @Before
    public void start() throws Exception {
        // Cleared so that a screen or language left by an earlier test in the same JVM cannot
        // satisfy the wait below or carry over.
        GameScreen.instance = null;
        GameScreen.langCount = -1;
        GameScreen.langIndex = -1;
        // The jad path comes from the jad system property, which the test run must set. The 240 by
        // 320 device fixes the pixel coordinates used below.
        Headless.main(new String[] {"--resizableDevice", "240", "320", "--propertiesjad", System.getProperty("jad"),
            "--appclassloader", "system", "Egg"});
        // Polls every 20 ms with no limit until the new screen reports state 1.
        while (GameScreen.instance == null || GameScreen.instance.state != 1) {
            Thread.sleep(20);
        }
        screen = (EggScreen) GameScreen.instance;
        egg = screen.egg;
        // Gives the first frame time to be drawn before any pixel is read.
        Thread.sleep(150);
    }

    @After
    public void stop() {
        // Tests that end the game themselves set gameOver, so the MIDlet is not destroyed twice.
        if (!screen.gameOver) {
            screen.gameOver = true;
            egg.notifyDestroyed();
        }
    }

    // key indices of keyMap: 7 up, 8 down, 9 left, 10 right, 3 fire, 11 left soft, 12 right soft; or '1'..'3'
    void press(int... keys) throws InterruptedException {
        for (int key : keys) {
            // Values below 15 index keyMap; larger ones are sent as key codes, as with the
            // characters '1' to '3' (codes 49 to 51).
            int code = key < 15 ? GameScreen.keyMap[key] : key;
            screen.keyPressed(code);
            screen.keyReleased(code);
            // Waits in 5 ms steps, at most 400 of them (about 2 s), failing the test otherwise.
            // The 120 ms pause after lets the next frame draw.
            for (int i = 0; screen.positions[0] != -1; i++) {
                assertTrue("the game takes no keys", i < 400);
                Thread.sleep(5);
            }
            Thread.sleep(120);
        }
    }

    void waitFor(int state) throws InterruptedException {
        // Polls up to 100 times at 20 ms, then asserts, so a timeout reports the state actually
        // reached.
        for (int i = 0; i < 100 && screen.state != state; i++) {
            Thread.sleep(20);
        }
        assertEquals(state, screen.state);
    }

    // a pixel of the game's last frame
    int pixel(int x, int y) throws Exception {
        // The frame is read from GameCanvas's private offscreenBuffer field by reflection.
        Field buffer = GameCanvas.class.getDeclaredField("offscreenBuffer");
        buffer.setAccessible(true);
        int[] rgb = new int[1];
        ((Image) buffer.get(screen)).getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masking drops the alpha byte, so results compare with plain 0xRRGGBB values.
        return rgb[0] & 0xFFFFFF;
    }

    // whether the menu's item i is drawn in the highlighted text style
    boolean highlighted(int i) throws Exception {
        // Scans a 46 by 17 pixel box per item, with items 17 pixels apart from y 50. For example,
        // item 1 covers rows 67 to 83.
        for (int x = 44; x < 90; x++) {
            for (int y = 50 + 17 * i; y < 67 + 17 * i; y++) {
                if (pixel(x, y) == 0xC00000) {
                    return true;
                }
            }
        }
        return false;
    }

    void hatch() throws InterruptedException {
        // The time test shows update at stats[260] + 1 hatches the egg. Lowering stats[260] by 2
        // puts the current time past that point, and the loop waits for kind to leave 0.
        egg.stats[260] -= 2;
        while (egg.kind == 0) {
            Thread.sleep(20);
        }
    }

    void name(int... letters) throws InterruptedException {
        for (int letter : letters) {
            // Setting cursorIndex picks a letter directly. Index 27 confirms the name, as the
            // naming test shows.
            screen.cursorIndex = letter;
            press(3);
        }
        screen.cursorIndex = 27;
        press(3);
    }

    @Test
    public void startShowsTheMainMenuInTheLocalesLanguage() throws Exception {
        assertEquals("de", GameScreen.langCodes[GameScreen.langIndex]);
        assertEquals("Weiter", GameScreen.labelTexts[4]);
        assertTrue(highlighted(0));
        assertFalse(highlighted(1));
    }

    @Test
    public void mainMenuMovesAndOpensItsItems() throws Exception {
        // Two downs and an up leave item 1 highlighted. Two more downs and the left soft key open
        // state 2, and the right soft key returns to the menu.
        press(8, 8, 7);
        assertTrue(highlighted(1));
        assertFalse(highlighted(0));
        press(8, 8, 11);
        waitFor(2);
        press(12);
        waitFor(1);
    }

    @Test
    public void optionsChangeLanguageMusicSoundAndTheme() throws Exception {
        press(8, 8, 8, 3, 3);
        waitFor(3);
        assertEquals(1, screen.cursor);
        // From cursor 1, up and fire switch the language to English. The text tables checked below
        // must all be reloaded by that switch.
        press(7, 3);
        waitFor(2);
        assertEquals("English", GameScreen.labelTexts[0]);
        assertEquals("Album", GameScreen.texts[1]);
        assertTrue(GameScreen.aboutLines[0].startsWith("Egg is"));
        assertEquals("Food", GameScreen.helpPages[1][0]);
        assertTrue(GameScreen.albumDescriptions[0][0].startsWith("A small"));
        press(8, 3);
        assertFalse(GameScreen.musicOn);
        // Turning music off also clears the flag with value 4 in stats[228].
        assertEquals(0, egg.stats[228] & 4);
        // Fire turns music back on, then down and fire turn sound effects off.
        press(3, 8, 3);
        assertTrue(GameScreen.musicOn);
        assertFalse(GameScreen.sfxOn);
        // The pixel at (5, 300) follows the theme in positions[2]: 0x3189FF for theme 0 and
        // 0xC7468A for theme 1. Five more presses bring it back to 0.
        assertEquals(0x3189FF, pixel(5, 300));
        press(8, 3);
        assertEquals(1, screen.positions[2]);
        assertEquals(0xC7468A, pixel(5, 300));
        for (int i = 0; i < 5; i++) {
            press(3);
        }
        assertEquals(0, screen.positions[2]);
        press(12);
        waitFor(1);
    }

    @Test
    public void helpPagesAndLinesWithTheIconOfEachParagraph() throws Exception {
        press(8, 8, 8, 8, 3, 10, 8, 8);
        waitFor(18);
        assertEquals(1, screen.page);
        assertEquals(2, screen.line);
        press(10);
        assertEquals(1, screen.page);
        press(9);
        assertEquals(0, screen.page);
        assertEquals(0, screen.line);
        int[] icons = GameScreen.helpLineIcons[1];
        // The non-zero icons of page 1 must run 24, 25 and so on without gaps. Since next ends at
        // 34, there are ten of them.
        int next = 24;
        for (int i = 0; i < icons.length; i++) {
            if (icons[i] != 0) {
                assertEquals(next++, icons[i]);
            }
        }
        assertEquals(34, next);
    }

    @Test
    public void aboutScrollsToTheVersionLine() throws Exception {
        press(8, 8, 8, 8, 8, 3);
        waitFor(19);
        // One press more than lastLine checks that scrolling stops at lastLine.
        for (int i = 0; i <= screen.lastLine; i++) {
            press(8);
        }
        assertEquals(screen.lastLine, screen.line);
        assertEquals("Version: 1.0.0", GameScreen.aboutLines[GameScreen.aboutLines.length - 1]);
    }

    @Test
    public void exitAsksThenSavesAndEnds() throws Exception {
        // The exit question is state 14. Down and fire go back to the menu, while fire twice ends
        // the game and leaves the save store behind.
        press(8, 8, 8, 8, 8, 8, 3);
        waitFor(14);
        press(8, 3);
        waitFor(1);
        press(8, 8, 8, 8, 8, 8, 3, 3);
        assertTrue(screen.gameOver);
        assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("tamago.dat"));
    }

    @Test
    public void keysOneToThreeDrawTheButtonsPressedAndReleased() throws Exception {
        // The background is read first. While key '1' is held, the button pixel is 0x1A4A8A, and
        // release restores the background. The 250 ms sleeps allow redraws.
        int bg = pixel(49, 240);
        screen.keyPressed('1');
        Thread.sleep(250);
        assertEquals(0x1A4A8A, pixel(49, 240));
        screen.keyReleased('1');
        Thread.sleep(250);
        assertEquals(bg, pixel(49, 240));
    }

    @Test
    public void dataOfL0AndWordWrapping() {
        // Checks tables loaded at start. Then checks that wrapping at width 60 gives lines that
        // fit or are one word, that they rejoin with single spaces into the text, and that a width
        // of 1000 gives one line.
        assertArrayEquals(new short[] {177, 88, 29, 80}, GameScreen.panelData[0][13][8]);
        assertArrayEquals(new byte[] {5, 0, 1, 2, 3, 4}, GameScreen.bgIndices[5]);
        assertEquals(35, GameScreen.eggData[0][13].length);
        String text = "a few short words and one extraordinarilylongword to wrap";
        String[] lines = TextUtil.wrap(text, 60, 2);
        StringBuffer joined = new StringBuffer();
        for (String line : lines) {
            assertTrue(line, TextUtil.textWidth(2, line) <= 60 || line.indexOf(' ') < 0);
            joined.append(joined.length() > 0 ? " " : "").append(line);
        }
        assertEquals(text, joined.toString());
        assertTrue(Arrays.asList(lines).contains("extraordinarilylongword"));
        assertEquals(1, TextUtil.wrap(text, 1000, 2).length);
    }

    @Test
    public void namingTakesAtMostFiveLettersDeletesAndNeedsOne() throws Exception {
        press(3);
        waitFor(13);
        // With no letters, fire on the confirm item at 27 stays in naming.
        press(8, 8, 8, 3);
        assertEquals(27, screen.cursorIndex);
        assertEquals(13, screen.state);
        // Three ups and fire take A. Right and five fires add B until the name has five letters,
        // and the extra fire is ignored.
        press(7, 7, 7, 3, 10, 3, 3, 3, 3, 3);
        assertEquals("ABBBB", new String(screen.nameChars));
        // Fire twice at cursor 26 deletes two letters, leaving ABB. Right to 27 and fire then
        // confirm the name.
        press(8, 8, 8, 9, 3, 3);
        assertEquals(26, screen.cursorIndex);
        press(10, 3);
        waitFor(5);
        assertEquals("ABB", egg.getString(230));
    }

    @Test
    public void newGameRecordsTheHatchedPetAndStartsAnEgg() throws Exception {
        hatch();
        press(3);
        name(1, 2);
        int kind = egg.kind;
        press(12, 8, 8, 8, 8, 3, 8, 3, 3);
        waitFor(13);
        // stats[1] counts recorded pets. Each record takes 15 slots from index 3, with its kind
        // first and its name at offset 3, so record 0's name is read at 6. The current name at 230
        // is cleared.
        assertEquals(1, egg.stats[1]);
        assertEquals(kind, egg.stats[3]);
        assertEquals("BC", egg.getString(6));
        assertEquals("", egg.getString(230));
    }

    @Test
    public void petScreenHatchesTheEggAndOpensTheMenu() throws Exception {
        press(3);
        name(0);
        waitFor(5);
        hatch();
        assertTrue(egg.kind >= 1 && egg.kind <= 11);
        // The pet's info id is 88 plus its kind.
        assertEquals(88 + egg.kind, egg.info.id);
        press(12);
        waitFor(4);
        press(3);
        waitFor(5);
        press(12, 8, 8, 8, 8, 3);
        waitFor(1);
        // Leaving through the menu saves exactly one record.
        assertEquals(1, RecordStore.openRecordStore("tamago.dat", false).getNumRecords());
    }

    @Test
    public void iconsCareForThePet() throws Exception {
        hatch();
        press(3);
        name(0);
        int[] stats = egg.stats;
        // Known starting values let each care action's change be counted. The presses below raise
        // stats[238] and stats[237] by 1 and stats[241] by 3. The later visits to states 10, 6 and
        // 11 bring 237 to 3 and 251 and 235 to 0.
        stats[238] = 2;
        stats[237] = 1;
        stats[241] = 5;
        stats[251] = 1;
        stats[235] = 3;
        press('1', '2');
        waitFor(7);
        press('2', '1', '2', '3');
        assertEquals(3, stats[238]);
        assertEquals(2, stats[237]);
        assertEquals(8, stats[241]);
        press('1', '2', '1', '2');
        waitFor(9);
        press('1', '2');
        waitFor(5);
        press('1', '2');
        waitFor(10);
        waitFor(5);
        assertEquals(3, stats[237]);
        press('1', '2');
        waitFor(6);
        waitFor(5);
        assertEquals(0, stats[251]);
        press('1', '2');
        waitFor(11);
        waitFor(5);
        assertEquals(0, stats[235]);
        press('1', '2', '1');
        assertEquals(12, screen.state);
        assertEquals(1, screen.cursor);
        press('3', '1', '2', '2', '2', '2', '2');
        assertEquals(4, stats[239]);
        press('1', '2');
        Thread.sleep(2000);
        // positions[19] reads -134 two seconds after '1' and '2', and 0 after '3'.
        assertEquals(-134, screen.positions[19]);
        press('3');
        Thread.sleep(2000);
        assertEquals(0, screen.positions[19]);
        press('1', '2');
        waitFor(17);
        press(12);
        waitFor(5);
        press('3');
        assertEquals(-1, screen.positions[21]);
    }

    @Test
    public void timeMakesThePetHungrySickAndOlder() {
        // Built without the screen, so update gets exact times. At +29, stats 238 and 237 are
        // still 3. At +60, 238 has reached 0 and 235 and 272 are 1. Three days and 5 later, 233 is
        // 3 and 278 holds that time.
        Egg pet = new Egg();
        pet.reset();
        int[] stats = pet.stats;
        int born = stats[260];
        pet.update(born);
        assertEquals(0, pet.kind);
        pet.update(born + 1);
        assertTrue(pet.kind >= 1 && pet.kind <= 11);
        pet.update(born + 29);
        assertEquals(3, stats[238]);
        assertEquals(3, stats[237]);
        assertEquals(0, stats[272]);
        pet.update(born + 60);
        assertEquals(0, stats[238]);
        assertEquals(1, stats[235]);
        assertEquals(1, stats[272]);
        stats[238] = 4;
        stats[237] = 4;
        pet.update(born + 4 * 60);
        assertEquals(4, stats[235]);
        assertEquals(1, stats[251]);
        assertEquals(1, stats[272]);
        pet.update(born + 3 * 1440 + 5);
        assertEquals(3, stats[233]);
        assertEquals(8, stats[235]);
        assertEquals(born + 3 * 1440 + 5, stats[278]);
    }

    @Test
    public void recordsKeepTheFifteenNewest() {
        Egg pet = new Egg();
        pet.reset();
        // The full list holds kinds 1 to 11 and then 1 to 4 again. After newGame, the count stays
        // 15, record 0 holds old record 1's kind 2, and the new pet is last, with its name cut to
        // five letters.
        pet.stats[1] = 15;
        for (int n = 0; n < 15; n++) {
            pet.stats[3 + 15 * n] = 1 + n % 11;
        }
        pet.update(pet.stats[260] + 2 * 1440);
        pet.setString(230, "NEWEST");
        pet.newGame();
        assertEquals(15, pet.stats[1]);
        assertEquals(2, pet.stats[3]);
        assertEquals(2, pet.stats[3 + 15 * 14 + 1]);
        assertEquals("NEWES", pet.getString(3 + 15 * 14 + 3));
        assertEquals(0, pet.kind);
    }

    @Test
    public void saveBringsBackThePetAndCatchesUpOnTheTimeClosed() throws Exception {
        hatch();
        press(3);
        name(4, 6, 6);
        press(12, 8, 8, 3, 8, 8, 8, 8, 3);
        waitFor(1);
        press(8, 8, 8, 3, 8, 8, 8, 3, 3);
        int kind = egg.kind;
        int hunger = egg.stats[238];
        screen.saveGame();
        RecordStore store = RecordStore.openRecordStore("tamago.dat", false);
        byte[] record = store.getRecord(1);
        for (int i : new int[] {259, 260}) {
            int at = 4 * i;
            // Stats 259 and 260 sit at byte 4*i of the record as big-endian ints. Taking 30 from
            // both makes the load catch up 30 units, which drops stats[238] by 2.
            int minutes = ((record[at] & 255) << 24 | (record[at + 1] & 255) << 16 | (record[at + 2] & 255) << 8 | (record[at + 3] & 255)) - 30;
            for (int b = 0; b < 4; b++) {
                record[at + b] = (byte) (minutes >> (24 - 8 * b));
            }
        }
        store.setRecord(1, record, 0, record.length);
        egg.reset();
        assertTrue(screen.loadGame());
        Thread.sleep(250);
        assertEquals(kind, egg.kind);
        assertEquals("EGG", egg.getString(230));
        assertEquals(2, screen.positions[2]);
        assertFalse(GameScreen.musicOn);
        assertTrue(GameScreen.sfxOn);
        assertEquals(hunger - 2, egg.stats[238]);
        store = RecordStore.openRecordStore("tamago.dat", false);
        // A three-byte record cannot be loaded, so loadGame returns false and leaves the pet
        // unhatched and unnamed.
        store.setRecord(1, new byte[] {1, 2, 3}, 0, 3);
        assertFalse(screen.loadGame());
        assertEquals(0, egg.kind);
        assertEquals("", egg.getString(230));
    }

    // from naming a new egg: names it, lets it hatch and starts a new game, which records it; gives its kind
    int raise() throws Exception {
        press(3, 8, 8, 8, 3);
        hatch();
        int kind = egg.kind;
        press(12, 8, 8, 8, 8, 3, 8, 3, 3);
        waitFor(13);
        return kind;
    }

    /**
     * Expected album icons: slot kind-1 holds the kind for each met kind, and 0 elsewhere.
     */
    int[] met(int... kinds) {
        int[] icons = new int[11];
        for (int kind : kinds) {
            icons[kind - 1] = kind;
        }
        return icons;
    }

    // from naming: names the egg, lets it hatch and opens the album; gives its kind
    int albumWithHatchedPet() throws Exception {
        press(3, 8, 8, 8, 3);
        hatch();
        press(12, 8, 8, 8, 8, 3, 8, 8, 3);
        waitFor(15);
        return egg.kind;
    }

    @Test
    public void metCharactersAreTheRecordedAndTheHatchedPet() throws Exception {
        press(3);
        int first = raise();
        int second = albumWithHatchedPet();
        assertArrayEquals(met(first, second), screen.icons);
    }

    @Test
    public void albumMovesOverTheCharactersAndOpensTheMetOnes() throws Exception {
        press(3);
        int kind = albumWithHatchedPet();
        // Moves right and down stop at cursor 10, and moves left and up stop at 0.
        press(10, 10, 8, 10, 8, 8, 8);
        assertEquals(10, screen.cursor);
        press(9, 9, 9, 9, 9, 7, 7, 7, 7, 7, 7);
        assertEquals(0, screen.cursor);
        // Fire on an unmet character keeps state 15. Slot 0 is met only when the hatched kind is
        // 1, so the check then uses slot 1.
        int unknown = kind == 1 ? 1 : 0;
        for (int i = 0; i < unknown; i++) {
            press(8);
        }
        press(3);
        assertEquals(15, screen.state);
        for (int i = unknown; i > kind - 1; i--) {
            press(7);
        }
        for (int i = unknown; i < kind - 1; i++) {
            press(8);
        }
        press(3);
        waitFor(16);
        assertEquals(kind, screen.shownKind);
        press(10, 9);
        assertEquals(0, screen.page);
        press(12);
        waitFor(15);
        // Leaving the entry returns to the album with the cursor still on that kind.
        assertEquals(kind - 1, screen.cursor);
        press(12);
        waitFor(1);
    }

    @Test
    public void recordsListThePetsRaisedTwoAPage() throws Exception {
        press(8, 8, 8, 3, 8, 8, 8, 8, 3);
        waitFor(17);
        // With no pets recorded there is one page. Three raised pets make stats[1] 3 and lastPage
        // 1, at two records a page.
        assertEquals(0, screen.lastPage);
        press(12);
        waitFor(2);
        press(12, 3);
        raise();
        raise();
        raise();
        press(3, 8, 8, 8, 3, 12, 8, 8, 8, 8, 3, 8, 8, 8, 3, 8, 8, 8, 8, 3);
        waitFor(17);
        assertEquals(3, egg.stats[1]);
        assertEquals(1, screen.lastPage);
        press(10, 10);
        assertEquals(1, screen.page);
        press(12);
        waitFor(2);
    }
}
