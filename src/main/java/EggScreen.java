/**
 * Runs the game as a state machine on its own thread, about ten frames a second. Each frame takes
 * a key; state 0 loads everything once and moves to the main menu, state 1. In every other state
 * the egg catches up to the current minute and handle reacts to the key for the current state.
 * draw then paints that state, and the frame is flushed. go resets the per-screen fields; openFrom
 * also remembers in back where the screen returns to. Values draw computes, such as lastPage,
 * lastLine and icons, are read by handle on the next frame.
 */
public class EggScreen extends GameScreen implements Runnable {
    // the states that the pet screen's icons food, light, play, medicine, flush and meter open
    private static final int[] ICON_STATES = {7, 8, 10, 6, 11, 12};
    // the states that the main menu's Continue, New game, Album, Options, Help, About and Exit open
    private static final int[] MENU_STATES = {5, 14, 15, 2, 18, 19, 14};
    /**
     * The highlighted item, or in some states a page or toggle; go sets it back to 0.
     */
    public int cursor;
    public int frame;
    public int page;
    /**
     * Set in draw for the paged states and read by handle when the next key arrives.
     */
    public int lastPage;
    public int line;
    public int lastLine;
    public int back;
    public int shownKind;
    /**
     * The target for positions[19], which slides toward it by 20 a frame in state 5.
     */
    public int clockTo;
    /**
     * Starts centred and wanders between 80 and 160 on the pet screen.
     */
    public int petX = 120;
    public String[] question;
    /**
     * One slot per kind 1..11: the kind number if unlocked, 0 if not; rebuilt while the album is
     * drawn.
     */
    public int[] icons = new int[11];

    public EggScreen(Egg egg) {
        this.egg = egg;
        setFullScreenMode(true);
        this.g = getGraphics();
    }

    public void run() {
        while (!this.gameOver) {
            int key = takeKey();
            if (this.state == 0) {
                // Runs only once, because go(1) at the end leaves state 0 for good.
                loadLogos();
                loadLanguages();
                loadTexts();
                setupTexts();
                loadGame();
                loadResources();
                EggAssets.image = loadEggImage(0, 0);
                onSizeChanged();
                go(1);
            } else {
                // The egg catches up on every frame, in the menus as well as on the pet screen.
                this.egg.update(Egg.now());
                // A click plays for any positive key while sound effects are on.
                if (key > 0 && sfxOn) {
                    Sounds.play(0);
                }
                Sounds.music(musicOn);
                handle(key);
            }
            draw();
            flushGraphics();
            // Counts frames since the last go; states 6, 10 and 11 use it as their timer.
            this.frame++;
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Resets the per-screen fields so each screen opens at its first item and page. Setting
     * positions[19] to 0 stops the clock from being drawn.
     */
    private void go(int state) {
        this.state = state;
        this.cursor = 0;
        this.cursorIndex = 0;
        this.frame = 0;
        this.page = 0;
        this.line = 0;
        this.nameChars = new char[5];
        this.clockTo = 0;
        this.positions[19] = 0;
        this.positions[22] = 1;
    }

    /**
     * back is stored before go runs; the language list opens on the current language.
     */
    private void openFrom(int state, int from) {
        this.back = from;
        go(state);
        if (state == 3) {
            this.cursor = langIndex;
        }
    }

    private void handle(int key) {
        // Arrow keys give a step of -1, 0 or 1 on each axis.
        int dx = key == RIGHT ? 1 : (key == LEFT ? -1 : 0);
        int dy = key == DOWN ? 1 : (key == UP ? -1 : 0);
        boolean select = key == FIRE || key == 3842;
        boolean cancel = key == 3844;
        int[] stats = this.egg.stats;
        int item;
        switch (this.state) {
            case 1:
                this.cursor = DataReader.clamp(this.cursor + dy, 0, 6);
                if (select) {
                    item = this.cursor;
                    // Continue without a name yet (slot 230 empty) opens the naming page 13.
                    go(item == 0 && this.egg.getString(230).length() == 0 ? 13 : MENU_STATES[item]);
                    this.question = item == 1 ? newGameLines : exitLines;
                }
                break;
            case 2:
            case 4:
                this.cursor = DataReader.clamp(this.cursor + dy, 0, 4);
                // the options' items stand one below the in-game menu's, which begins with Resume
                item = this.cursor + (this.state == 2 ? 1 : 0);
                if (select && item == 0) {
                    go(5);
                } else if (select && item == 1) {
                    openFrom(3, this.state);
                } else if (select && item == 2) {
                    setMusic(!musicOn);
                } else if (select && item == 3) {
                    setSfx(!sfxOn);
                } else if (select && item == 4 && this.state == 4) {
                    saveGame();
                    go(1);
                } else if (select && item == 4) {
                    nextTheme();
                } else if (select) {
                    openFrom(17, 2);
                } else if (cancel) {
                    // Cancel leaves options for the main menu and the in-game menu for the pet
                    // screen.
                    go(this.state == 2 ? 1 : 5);
                }
                break;
            case 3:
                this.cursor = DataReader.clamp(this.cursor + dy, 0, langCount - 1);
                if (select) {
                    // Reloads and sets up the texts for the chosen language before returning to
                    // whichever menu opened the list.
                    langIndex = this.cursor;
                    loadTexts();
                    setupTexts();
                }
                if (select || cancel) {
                    go(this.back);
                }
                break;
            case 5:
                if (cancel) {
                    go(4);
                } else if (this.egg.kind != 0 && key == KEY_NUM1) {
                    // Steps the selected icon through 0..8 and wraps; from -1 (none) it goes to 0.
                    this.positions[21] = (this.positions[21] + 1) % 9;
                } else if (this.egg.kind != 0 && key == KEY_NUM3) {
                    // The first press closes an open clock; otherwise it clears the selection to
                    // -1.
                    if (this.clockTo != 0) {
                        this.clockTo = 0;
                    } else {
                        this.positions[21] = -1;
                    }
                } else if (this.egg.kind != 0 && key == KEY_NUM2 && this.positions[21] >= 0) {
                    int icon = this.positions[21];
                    if (icon < 6) {
                        go(ICON_STATES[icon]);
                    } else if (icon == 6) {
                        // Icon 6 raises slot 239 by one, up to 4.
                        stats[239] = Math.min(4, stats[239] + 1);
                    } else if (icon == 7) {
                        this.clockTo = -134;
                    } else {
                        openFrom(17, 5);
                    }
                }
                int p = this.positions[19];
                // Moves at most 20 a frame toward clockTo. From 0 toward -134 it goes -20, -40,
                // ... -120, -134 in seven frames; after clockTo returns to 0 it slides back until
                // drawing stops at 0.
                this.positions[19] = this.clockTo < p ? Math.max(this.clockTo, p - 20) : Math.min(this.clockTo, p + 20);
                break;
            case 6:
                // The screen closes on its own after six frames and clears slot 251.
                if (this.frame > 5) {
                    stats[251] = 0;
                    go(5);
                }
                break;
            case 7:
            case 8:
                if (key == KEY_NUM1) {
                    this.cursor = 1 - this.cursor;
                } else if (key == KEY_NUM2 && this.state == 7) {
                    // Cursor 0 feeds slot 238 and cursor 1 feeds slot 237, each capped at 4; slot
                    // 241 gains 1 or 2.
                    stats[238 - this.cursor] = Math.min(4, stats[238 - this.cursor] + 1);
                    stats[241] += 1 + this.cursor;
                } else if (key == KEY_NUM2) {
                    // From state 8, cursor 0 returns to the pet screen and cursor 1 opens state 9.
                    go(this.cursor == 0 ? 5 : 9);
                } else if (key == KEY_NUM3) {
                    go(5);
                }
                break;
            case 9:
                if (key == KEY_NUM1) {
                    go(8);
                }
                break;
            case 10:
                // Runs for 14 frames, while draw moves positions[19] by -10 a frame, then adds one
                // to slot 237, capped at 4.
                if (this.frame > 13) {
                    stats[237] = Math.min(4, stats[237] + 1);
                    go(5);
                }
                break;
            case 11:
                if (this.frame > 6) {
                    // After seven frames slot 235 is cleared.
                    stats[235] = 0;
                    go(5);
                }
                break;
            case 12:
                if (key == KEY_NUM1) {
                    // Cycles the five meter pages that draw shows for cursor 0..4.
                    this.cursor = (this.cursor + 1) % 5;
                } else if (key == KEY_NUM3) {
                    go(5);
                }
                break;
            case 13:
                // The grid is nine wide, so up and down move by 9. Cells 0..25 are letters (cell
                // 10 is 'K'), 26 deletes the last letter and 27 accepts the name.
                this.cursorIndex = DataReader.clamp(this.cursorIndex + 9 * dy + dx, 0, 27);
                int n = 0;
                // n is the length of the name typed so far, up to 5.
                while (n < 5 && this.nameChars[n] != 0) {
                    n++;
                }
                if (select && this.cursorIndex < 26 && n < 5) {
                    this.nameChars[n] = (char) ('A' + this.cursorIndex);
                } else if (select && this.cursorIndex == 26 && n > 0) {
                    this.nameChars[n - 1] = 0;
                } else if (select && this.cursorIndex == 27 && n > 0) {
                    this.egg.setString(230, new String(this.nameChars, 0, n));
                    go(5);
                }
                break;
            case 14:
                this.cursor = DataReader.clamp(this.cursor + dy, 0, 1);
                // Yes on a new game archives the pet, starts a new egg and asks for its name; yes
                // on Exit saves, ends the loop and closes the MIDlet.
                if (select && this.cursor == 0 && this.question == newGameLines) {
                    this.egg.newGame();
                    go(13);
                } else if (select && this.cursor == 0) {
                    saveGame();
                    this.gameOver = true;
                    this.egg.notifyDestroyed();
                } else if (select || cancel) {
                    go(1);
                }
                break;
            case 15:
                // Left and right move two cells; select works only on an unlocked kind, and
                // shownKind is cursor + 1.
                this.cursor = DataReader.clamp(this.cursor + dy + 2 * dx, 0, 10);
                if (select && this.icons[this.cursor] != 0) {
                    this.shownKind = this.cursor + 1;
                    go(16);
                } else if (cancel) {
                    go(1);
                }
                break;
            case 16:
                this.page = DataReader.clamp(this.page + dx, 0, this.lastPage);
                if (cancel) {
                    go(15);
                    // Returns to the album with the cursor on the kind just shown.
                    this.cursor = this.shownKind - 1;
                }
                break;
            case 17:
                this.page = DataReader.clamp(this.page + dx, 0, this.lastPage);
                if (cancel) {
                    go(this.back);
                }
                break;
            default:
                int shown = this.page;
                this.page = DataReader.clamp(this.page + dx, 0, this.lastPage);
                // Changing page resets the line to 0; otherwise up and down scroll within
                // 0..lastLine.
                this.line = this.page != shown ? 0 : DataReader.clamp(this.line + dy, 0, this.lastLine);
                if (cancel) {
                    go(1);
                }
        }
    }

    private void draw() {
        int[] stats = this.egg.stats;
        switch (this.state) {
            case 1:
                drawMenu(this.cursor);
                break;
            case 2:
                drawOptions(this.cursor);
                break;
            case 3:
                drawLanguages(this.cursor);
                break;
            case 4:
                drawGameMenu(this.cursor);
                break;
            case 5:
            case 6:
                if (this.egg.kind == 0) {
                    // drawEgg finishes the egg's page itself
                    drawEgg(loadEggImage(0, 0), this.frame / 5 % 2, 0);
                    break;
                }
                drawHeader(true, true, true);
                if (this.frame % 5 == 0) {
                    // Every fifth frame the pet shifts by 8 × randomInt(-1, 1), kept within
                    // 80..160.
                    this.petX = DataReader.clamp(this.petX + 8 * randomInt(-1, 1), 80, 160);
                }
                drawIconAt(this.egg.info.id, this.petX, 130);
                if (this.positions[19] != 0) {
                    drawClock();
                }
                finishDraw(true);
                break;
            case 7:
                drawChoice(this.cursor, texts[5], texts[6]);
                break;
            case 8:
                drawChoice(this.cursor, texts[7], texts[8]);
                break;
            case 9:
                drawLightsOff(this.frame / 5 % 2);
                break;
            case 10:
                this.positions[19] = -10 * this.frame;
                drawPlay(1, this.frame);
                break;
            case 11:
                drawFlush(this.frame);
                break;
            case 12:
                if (this.cursor == 0) {
                    drawStatusNumbers();
                } else if (this.cursor == 1) {
                    drawHungerPage();
                } else if (this.cursor == 2) {
                    drawHappinessPage();
                } else if (this.cursor == 3) {
                    drawGaugePage();
                } else {
                    drawNamePage();
                }
                break;
            case 13:
                drawNaming(this.cursorIndex);
                break;
            case 14:
                drawSelectionPage(this.cursor, labelTexts[5], labelTexts[10], this.question, false);
                break;
            case 15:
                // The current kind and each recorded kind are marked unlocked; slot 3 + 15r holds
                // record r's kind.
                for (int k = 1; k <= 11; k++) {
                    this.icons[k - 1] = this.egg.kind == k ? k : 0;
                }
                for (int r = 0; r < stats[1]; r++) {
                    this.icons[stats[3 + 15 * r] - 1] = stats[3 + 15 * r];
                }
                drawAlbum(this.cursor, 10, this.icons);
                break;
            case 16:
                // For example, 25 lines at 10 a page gives (25 - 1) / 10 = 2, so pages 0..2.
                this.lastPage = (albumLineCounts[this.shownKind - 1] - 1) / albumPageLines;
                drawAlbumPage(this.shownKind, this.page, this.lastPage);
                break;
            case 17:
                // Two records a page: 5 records gives lastPage 2, and 0 records gives (0 - 1) / 2
                // = 0, since Java division truncates toward zero.
                this.lastPage = (stats[1] - 1) / 2;
                drawRecords(this.page, this.lastPage);
                break;
            case 18:
                this.lastPage = helpPages.length - 1;
                // 199 / lineHeight lines fit on the page, and lastLine is how far the top line may
                // scroll. With a line height of 12, 16 lines fit, so a 20-line page gives 4.
                this.lastLine = Math.max(0, helpPages[this.page].length - 199 / TextUtil.lineHeight(2));
                drawHelpPage(this.page, this.lastPage, this.line, this.lastLine);
                break;
            case 19:
                this.lastPage = 0;
                this.lastLine = Math.max(0, aboutLines.length - 199 / TextUtil.lineHeight(2));
                drawAbout(this.line, this.lastLine);
        }
        flushDirty();
    }

    protected void sizeChanged(int w, int h) {
        // Recomputes the layout the same way as at the end of loading.
        onSizeChanged();
    }

    // saves once the game has loaded
    protected void hideNotify() {
        // In state 0 the game may not be loaded yet, so nothing is saved.
        if (this.state != 0) {
            saveGame();
        }
    }
}
