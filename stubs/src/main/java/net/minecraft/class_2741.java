// Stand-in for Minecraft's Properties (class_2741), so the mod runs outside the game.
package net.minecraft;

public final class class_2741 {
    /** Horizontal axis: x and z. */
    public static final class_2754<class_2350.class_2351> field_12529 = new class_2754<>("axis", class_2350.class_2351.class, java.util.List.of(class_2350.class_2351.field_11048, class_2350.class_2351.field_11051));
    /** Axis: x, y and z (pillar blocks). */
    public static final class_2754<class_2350.class_2351> field_12496 = new class_2754<>("axis", class_2350.class_2351.class);
    public static final class_2746 field_12548 = new class_2746("lit");
    /** Horizontal facing: the four directions of class_2350.class_2353.field_11062. */
    public static final class_2753 field_12481 = new class_2753("facing", java.util.List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));
}
