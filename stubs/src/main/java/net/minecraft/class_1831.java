// Stand-in for Minecraft's ToolItem (class_1831), so the mod runs outside the game.
package net.minecraft;

public class class_1831 extends class_1792 {
    private final class_1832 material;

    public class_1831(class_1832 material, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
    }

    public class_1832 method_8022() { return material; }
}
