// Stand-in for Minecraft's HandledScreen (class_465), so the mod runs outside the game.
package net.minecraft;

/**
 * A screen over a screen handler: the background centred in the window, then widgets, slot items and the foreground
 * (offset to the background); a click on a slot goes to the server's handler, and closing closes it there too.
 */
public abstract class class_465<T extends class_1703> extends class_437 {
    public int field_2776;
    public int field_2779 = 166;
    public int field_2792 = 176;
    public T field_2797;
    public int field_2800;
    public int field_25270 = 166 - 94;
    public class_2561 field_29347 = class_2561.method_43471("container.inventory");

    protected final class_1661 playerInventory;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.playerInventory = inventory;
    }

    @Override protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override public void method_25394(class_332 a0, int a1, int a2, float a3) {
        method_2389(a0, a3, a1, a2);
        super.method_25394(a0, a1, a2, a3);
        a0.standInOffset(field_2776, field_2800);
        for (class_1735 slot : field_2797.field_7761) if (slot.method_7681()) a0.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
        method_2388(a0, a1, a2);
        a0.standInOffset(0, 0);
    }

    private class_1735 slotAt(double x, double y) {
        for (class_1735 slot : field_2797.field_7761) {
            double sx = x - field_2776 - slot.field_7873, sy = y - field_2800 - slot.field_7872;
            if (sx >= 0 && sx < 16 && sy >= 0 && sy < 16) return slot;
        }
        return null;
    }

    protected void method_2380(class_332 context, int x, int y) {
        class_1735 slot = slotAt(x, y);
        if (slot != null && slot.method_7681()) context.method_51446(field_22793, slot.method_7677(), x, y);
    }
    protected void method_2388(class_332 context, int mouseX, int mouseY) { }
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override public boolean method_25402(double x, double y, int button) {
        if (super.method_25402(x, y, button)) return true;
        class_1735 slot = slotAt(x, y);
        if (slot != null) net.fabricmc.fabric.impl.networking.Loopback.clickSlot(field_2797.field_7763, slot.field_7874, button);
        return slot != null;
    }

    @Override public void method_25419() {
        net.fabricmc.fabric.impl.networking.Loopback.clickSlot(field_2797.field_7763, -1, -1);
        super.method_25419();
    }
}
