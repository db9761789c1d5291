// Stand-in for Minecraft's StatusEffect (class_1291), so the mod runs outside the game.
package net.minecraft;

public class class_1291 {
    private String vanillaId;

    protected class_1291(class_4081 category, int color) {
    }

    class_1291(class_4081 category, int color, String vanillaId) { this(category, color); this.vanillaId = vanillaId; }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41174.method_10221(this);
        return id != null ? id.toString() : vanillaId != null ? "minecraft:" + vanillaId : super.toString();
    }
}
