// Stand-in for Minecraft's PlantBlock (class_2261), so the mod runs outside the game.
package net.minecraft;

public abstract class class_2261 extends class_2248 {
    protected class_2261(class_4970.class_2251 settings) {
        super(settings);
    }

    private static final class_6862<class_2248> DIRT = new class_6862<>(new class_2960("block"), new class_2960("dirt"));

    /** A plant stands on blocks of the minecraft:dirt tag. */
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) { return floor.method_26164(DIRT); }
    protected abstract com.mojang.serialization.MapCodec<? extends class_2261> method_53969();
}
