// Stand-in for Minecraft's StructurePlacementData (class_3492), so the mod runs outside the game.
package net.minecraft;

public class class_3492 {
    private boolean ignoreEntities;
    private boolean placeFluids = true;

    public class_3492 method_15133(boolean a0) { this.ignoreEntities = a0; return this; }
    public class_3492 method_35476(boolean a0) { this.placeFluids = a0; return this; }
}
