// Stand-in for Minecraft's NoiseChunkGenerator (class_3754), so the mod runs outside the game.
package net.minecraft;

public class class_3754 extends class_2794 {
    public class_6880<class_5284> field_24774;
}
