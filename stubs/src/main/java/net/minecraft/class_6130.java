// Stand-in for Minecraft's StructurePiecesHolder (class_6130), so the mod runs outside the game.
package net.minecraft;

public interface class_6130 {
    public void method_35462(class_3443 a0);
}
