/*
 * Loads a list of sound resources into prefetched media players and plays them by index. load must
 * run first, since play and music both index the array it fills. Every call in play and music is
 * wrapped, so a player that failed to load, or was never loaded, does nothing.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class Sounds {
    // sound 0 is the key click, sound 1 the music
    public static Player[] players;

    public static final void load(DataInputStream dataInputStream) throws IOException {
        String[] names = DataReader.readStrings(dataInputStream);
        players = new Player[names.length];
        for (int i = 0; i < names.length; i++) {
            try {
                // The resource path is the name with a leading slash. Names ending in .mid are
                // opened as MIDI and any other as WAV.
                Player player = Manager.createPlayer(Sounds.class.getResourceAsStream(new StringBuffer().append("/").append(names[i]).toString()), names[i].endsWith(".mid") ? "audio/midi" : "audio/x-wav");
                // Prefetching acquires the media before the first start. If creation or prefetch
                // throws, that slot stays null.
                player.prefetch();
                players[i] = player;
            } catch (Exception e) {
                // a sound that cannot play is skipped
            }
        }
    }

    public static final void play(int sound) {
        try {
            // Stopping and rewinding first makes a repeated sound restart from the beginning. A
            // null slot or a bad index throws here and is swallowed below.
            players[sound].stop();
            players[sound].setMediaTime(0);
            players[sound].start();
        } catch (Exception e) {
        }
    }

    // keeps the music looping while on
    public static final void music(boolean on) {
        try {
            // Checking the state first keeps a playing track from restarting, and keeps a stopped
            // one from being stopped again. A loop count of -1 repeats without end.
            boolean started = players[1].getState() == Player.STARTED;
            if (on && !started) {
                players[1].setLoopCount(-1);
                players[1].start();
            } else if (!on && started) {
                players[1].stop();
            }
        } catch (Exception e) {
        }
    }
}
