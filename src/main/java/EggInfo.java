public class EggInfo {
    // the pet's row in spriteRects
    public int id;
}
