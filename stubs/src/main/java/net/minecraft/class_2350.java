// Stand-in for Minecraft's Direction (class_2350), so the mod runs outside the game.
package net.minecraft;

public enum class_2350 {
    field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1), field_11035("south", 0, 0, 1), field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);

    final int offsetX;
    final int offsetY;
    final int offsetZ;
    private final String name;

    class_2350(String name, int offsetX, int offsetY, int offsetZ) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    /**
     * Up and down give 0 here, while the game's Direction gives 270 for them, because it masks
     * their horizontal index of -1 with 3.
     */
    public float method_10144() { switch (this) { case field_11035: return 0.0F; case field_11039: return 90.0F; case field_11043: return 180.0F; case field_11034: return 270.0F; default: return 0.0F; } }
    public int method_10148() { return offsetX; }
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
    public int method_10164() { return offsetY; }
    public int method_10165() { return offsetZ; }
    public class_2350.class_2351 method_10166() { return offsetX != 0 ? class_2351.field_11048 : offsetY != 0 ? class_2351.field_11052 : class_2351.field_11051; }
    public class_2350 method_10170() { switch (this) { case field_11043: return field_11034; case field_11034: return field_11035; case field_11035: return field_11039; case field_11039: return field_11043; default: throw new IllegalStateException("no y-clockwise rotation of " + this); } }

    @Override
    public String toString() { return name; }

    public enum class_2351 {
        field_11048, field_11052, field_11051;

        @Override
        public String toString() { return "xyz".substring(ordinal(), ordinal() + 1); }
    }

    public enum class_2353 implements Iterable<class_2350> {
        field_11062;

        @Override
        public java.util.Iterator<class_2350> iterator() {
            return java.util.List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039).iterator();
        }
    }
}
