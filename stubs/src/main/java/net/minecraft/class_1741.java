// Stand-in for Minecraft's ArmorMaterial (class_1741), so the mod runs outside the game.
package net.minecraft;

public interface class_1741 {
    public String method_7694();
    public class_1856 method_7695();
    public class_3414 method_7698();
    public int method_7699();
    public float method_7700();
    public float method_24355();
    public int method_48402(class_1738.class_8051 a0);
    public int method_48403(class_1738.class_8051 a0);
}
