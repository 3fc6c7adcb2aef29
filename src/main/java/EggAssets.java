import javax.microedition.lcdui.Image;

public class EggAssets {
    // the egg's picture, loaded once at start-up
    public static Image image;
}
