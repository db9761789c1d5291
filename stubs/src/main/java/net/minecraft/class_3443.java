// Stand-in for Minecraft's StructurePiece (class_3443), so the mod runs outside the game.
package net.minecraft;

public abstract class class_3443 {
    public class_3341 field_15315;

    protected final class_3773 type;

    protected class_3443(class_3773 type, int length, class_3341 boundingBox) {
        this.type = type;
        this.field_15315 = boundingBox;
    }

    /**
     * The box stays null here; the game reads it from the NBT.
     */
    protected class_3443(class_3773 type, class_2487 nbt) {
        this.type = type;
    }

    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot);
    protected void method_14943(class_6625 context, class_2487 nbt) { }
}
