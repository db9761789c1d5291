// Stand-in for Minecraft's SimpleStructurePiece (class_3470), so the mod runs outside the game.
package net.minecraft;

public abstract class class_3470 extends class_3443 {
    public class_2338 field_15432;

    protected final String templateIdString;

    public class_3470(class_3773 type, int length, class_3485 structureTemplateManager, class_2960 id, String template, class_3492 placementData, class_2338 pos) {
        // The box stays null here; the game builds it from the loaded template and placement data.
        super(type, length, null);
        this.templateIdString = template;
        this.field_15432 = pos;
    }

    public class_3470(class_3773 type, class_2487 nbt, class_3485 structureTemplateManager, java.util.function.Function<class_2960, class_3492> placementDataGetter) {
        super(type, nbt);
        this.templateIdString = nbt.method_10558("Template");
    }

    protected abstract void method_15026(String metadata, class_2338 pos, class_5425 world, class_5819 random, class_3341 boundingBox);
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) { throw new UnsupportedOperationException("stand-in"); }
}
