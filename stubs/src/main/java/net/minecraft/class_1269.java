// Stand-in for Minecraft's ActionResult (class_1269), so the mod runs outside the game.
package net.minecraft;

public enum class_1269 {
    field_5812, field_21466, field_5811, field_5814;

    public static class_1269 method_29236(boolean a0) { return a0 ? field_5812 : field_21466; }
    public boolean isAccepted() { return this == field_5812 || this == field_21466; }
}
