// Stand-in for Minecraft's RenderLayer (class_1921), so the mod runs outside the game.
package net.minecraft;

/** A layer by name, with the texture it draws with (null for untextured layers). */
public class class_1921 {
    public final String name;
    public final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23026(class_2960 a0) { return new class_1921("eyes", a0); }
    public static class_1921 method_23581() { return new class_1921("cutout", null); }
    public static class_1921 method_23583() { return new class_1921("translucent", null); }
    public static class_1921 method_23593() { return new class_1921("lightning", null); }
    public static class_1921 method_49042() { return new class_1921("debug_quads", null); }
    public static class_1921 standInEntity(class_2960 texture) { return new class_1921("entity_cutout_no_cull", texture); }
    public static class_1921 standInArmor(class_2960 texture) { return new class_1921("armor_cutout_no_cull", texture); }

    /**
     * Layers here are equal by name and texture, so a fresh layer from a factory equals an earlier
     * one; the game's layers are compared as objects.
     */
    @Override public boolean equals(Object o) { return o instanceof class_1921 l && l.name.equals(name) && java.util.Objects.equals(l.texture, texture); }
    @Override public int hashCode() { return java.util.Objects.hash(name, texture); }
    @Override public String toString() { return texture == null ? name : name + "(" + texture + ")"; }
}
