// Stand-in for Minecraft's HandledScreen (class_465), so the mod runs outside the game.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    public int field_2776;
    public int field_2779;
    public int field_2792;
    public T field_2797;
    public int field_2800;
    public int field_25270;
    public class_2561 field_29347;

    protected final class_1661 playerInventory;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.playerInventory = inventory;
    }

    protected void method_2380(class_332 context, int x, int y) { }
    protected void method_2388(class_332 context, int mouseX, int mouseY) { }
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);
}
