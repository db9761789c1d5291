// Stand-in for Minecraft's StructurePiecesCollector (class_6626), so the mod runs outside the game.
package net.minecraft;

public class class_6626 implements class_6130 {
    final java.util.List<class_3443> pieces = new java.util.ArrayList<>();

    public void method_35462(class_3443 a0) { pieces.add(a0); }
}
