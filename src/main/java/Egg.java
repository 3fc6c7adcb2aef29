/*
 * Holds the whole game state in one int array of fixed slots: the pet records, flag bits in slot
 * 228, and the current egg or pet in slots 229..278. startApp builds the EggScreen once and runs
 * it on its own thread, and pause or destroy make the screen save. update converts the minutes
 * elapsed since the last update into gauge changes. newGame archives a hatched pet into the
 * records before reset starts a new egg. save stores the array as one record of 279 big-endian
 * ints; load only fills saved, and applySaved copies it in.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Egg extends MIDlet {
    /**
     * Slot 1 holds the record count. Records start at slot 3, 15 ints each (3..227): kind, age in
     * days, then the name's three ints at +3..+5.
     */
    public int[] stats = new int[279];
    public int kind;
    public EggInfo info = new EggInfo();
    /**
     * Filled by load and left there until a caller passes it to applySaved.
     */
    public int[] saved;
    private EggScreen screen;

    protected void startApp() {
        // Guards against a second thread when the MIDlet resumes after a pause.
        if (this.screen == null) {
            this.screen = new EggScreen(this);
            new Thread(this.screen).start();
        }
        Display.getDisplay(this).setCurrent(this.screen);
    }

    protected void pauseApp() {
        this.screen.hideNotify();
    }

    protected void destroyApp(boolean unconditional) {
        this.screen.hideNotify();
    }

    public static final int now() {
        return (int) (System.currentTimeMillis() / 60000);
    }

    /**
     * Kind 0 is the unhatched egg. Kind k maps to sprite row 88 + k, so kind 1 is row 89, the
     * first pet row.
     */
    private void setKind(int kind) {
        this.kind = kind;
        this.stats[245] = kind;
        this.info.id = 88 + kind;
    }

    public final int face() {
        return this.kind == 0 ? 0 : 1;
    }

    // five chars at most, two to an int
    public final String getString(int index) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int j = 0; j < 5; j++) {
            // Even j reads the high 16 bits and odd j the low, so "ABC" at 230 is stats[230] =
            // 0x00410042 and stats[231] = 0x00430000. A zero char ends the name early.
            char c = (char) (this.stats[index + j / 2] >> (j % 2 == 0 ? 16 : 0) & 65535);
            if (c == 0) {
                break;
            }
            stringBuffer.append(c);
        }
        return stringBuffer.toString();
    }

    public final void setString(int index, String s) {
        // All three ints are cleared first because the loop ORs chars in; longer strings are cut
        // to five chars.
        this.stats[index] = 0;
        this.stats[index + 1] = 0;
        this.stats[index + 2] = 0;
        for (int j = 0; j < s.length() && j < 5; j++) {
            this.stats[index + j / 2] |= s.charAt(j) << (j % 2 == 0 ? 16 : 0);
        }
    }

    // a new egg; the records and the flags stay
    public final void reset() {
        // Only 229..278 are cleared, so the record count, the records and the flag bits in 228
        // survive.
        for (int i = 229; i <= 278; i++) {
            this.stats[i] = 0;
        }
        setKind(0);
        this.stats[238] = 4;
        this.stats[237] = 4;
        this.stats[241] = 5;
        this.stats[260] = now();
        this.stats[278] = this.stats[260];
    }

    // moves a hatched pet into the records, the oldest dropping out past 15, then starts a new egg
    public final void newGame() {
        if (this.kind != 0) {
            // With 15 records full, records 1..14 slide down over record 0 (14 × 15 ints from slot
            // 18 to slot 3), and the new record takes slot 14.
            int n = this.stats[1];
            if (n == 15) {
                System.arraycopy(this.stats, 18, this.stats, 3, 14 * 15);
                n = 14;
            }
            // For example, n = 2 gives base 33, the third record.
            int base = 3 + 15 * n;
            this.stats[base] = this.kind;
            this.stats[base + 1] = this.stats[233];
            System.arraycopy(this.stats, 230, this.stats, base + 3, 3);
            this.stats[1] = n + 1;
        }
        reset();
    }

    // catches up from the last update to now (minutes)
    public final void update(int now) {
        int[] s = this.stats;
        int born = s[260];
        // An egg hatches once a minute has passed since birth, into a random kind from
        // randomInt(1, 11).
        if (this.kind == 0 && now - born >= 1) {
            setKind(GameScreen.randomInt(1, 11));
        }
        // Counts the 15-minute boundaries since birth crossed between the last update and now.
        // With born 0, last update at 14 and now 31: 31/15 - 14/15 = 2 - 0 = 2. Counting from
        // birth keeps the part-intervals of the screen's frequent calls from being lost.
        int falls = (now - born) / 15 - (s[278] - born) / 15;
        s[238] = Math.max(0, s[238] - falls);
        s[237] = Math.max(0, s[237] - falls);
        // The same count in hours adds to slot 235, capped at 8; once it reaches 4, slot 251 is
        // set.
        s[235] = Math.min(8, s[235] + (now - born) / 60 - (s[278] - born) / 60);
        if (s[235] >= 4) {
            s[251] = 1;
        }
        s[272] = s[238] == 0 || s[237] == 0 || s[251] != 0 ? 1 : 0;
        // Whole days since birth; for example, 3000 minutes gives 2.
        s[233] = (now - born) / 1440;
        s[278] = now;
    }

    public final void save(RecordStore recordStore) throws IOException, RecordStoreException {
        // The save time is stored in the array first so that it goes into the record.
        this.stats[259] = now();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(out);
        for (int i = 0; i < this.stats.length; i++) {
            dataOutputStream.writeInt(this.stats[i]);
        }
        byte[] bytes = out.toByteArray();
        // Only record 1 is used: the first save adds it, later saves overwrite it.
        if (recordStore.getNumRecords() == 0) {
            recordStore.addRecord(bytes, 0, bytes.length);
        } else {
            recordStore.setRecord(1, bytes, 0, bytes.length);
        }
    }

    public final boolean load(RecordStore recordStore) throws IOException, RecordStoreException {
        byte[] bytes = recordStore.getRecord(1);
        // A record of another size is refused without touching stats or saved.
        if (bytes.length != 4 * this.stats.length) {
            return false;
        }
        DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
        this.saved = new int[this.stats.length];
        for (int i = 0; i < this.saved.length; i++) {
            this.saved[i] = dataInputStream.readInt();
        }
        return true;
    }

    public final void applySaved(int[] values) {
        // Copies values.length ints, then setKind restores kind and info.id from slot 245.
        System.arraycopy(values, 0, this.stats, 0, values.length);
        setKind(this.stats[245]);
    }

    public final boolean musicFlag() {
        return (this.stats[228] & 4) != 0;
    }

    public final boolean sfxFlag() {
        return (this.stats[228] & 8) != 0;
    }

    public final void setMusicFlag(boolean on) {
        // -5 is ~4 and -9 is ~8, so each setter clears only its own bit.
        this.stats[228] = on ? this.stats[228] | 4 : this.stats[228] & -5;
    }

    public final void setSfxFlag(boolean on) {
        this.stats[228] = on ? this.stats[228] | 8 : this.stats[228] & -9;
    }
}
