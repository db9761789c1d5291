/*
 * Client screen for the mining filter handler, drawn entirely with filled rectangles and outlines
 * instead of a texture. The background paints a dark panel and a frame for every slot of the
 * handler. Slots whose index is below MiningBlacklist.SIZE get a brighter outline, which sets the
 * filter slots apart from the rest. The foreground adds the title, two hint lines and the player
 * inventory label.
 */
package ru.jalneren.quantumrift.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

import ru.jalneren.quantumrift.item.MiningBlacklist;
import ru.jalneren.quantumrift.screen.MiningFilterScreenHandler;

@Environment(EnvType.CLIENT)
public final class MiningFilterScreen extends class_465<MiningFilterScreenHandler> {
    public MiningFilterScreen(MiningFilterScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // The panel is 176 by 240. The inventory label sits at y 146, below the hint lines at 125
        // and 135.
        field_2792 = 176; field_2779 = 240; field_25270 = 146;
    }

    /**
     * Dims the world first, then lets the parent draw the panel and slots, and draws tooltips last
     * so they sit on top.
     */
    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { method_25420(context, mouseX, mouseY, delta); super.method_25394(context, mouseX, mouseY, delta); method_2380(context, mouseX, mouseY); }
    @Override protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xFF161D26); context.method_49601(field_2776, field_2800, field_2792, field_2779, 0xFF506070);
        // Each frame is an 18-pixel square starting one pixel up and left of the slot's 16-pixel
        // item area.
        for (class_1735 slot : field_2797.field_7761) { context.method_25294(field_2776 + slot.field_7873 - 1, field_2800 + slot.field_7872 - 1, field_2776 + slot.field_7873 + 17, field_2800 + slot.field_7872 + 17, 0xFF0B121A); context.method_49601(field_2776 + slot.field_7873 - 1, field_2800 + slot.field_7872 - 1, 18, 18, slot.field_7874 < MiningBlacklist.SIZE ? 0xFF39AABB : 0xFF435160); }
    }
    @Override protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, 8, 8, 0xFFEAF7FF, false);
        context.method_51439(field_22793, class_2561.method_43471("screen.ozzz_quantum_rift.filter_copy"), 8, 125, 0xFF9DB2C5, false);
        context.method_51439(field_22793, class_2561.method_43471("screen.ozzz_quantum_rift.filter_clear"), 8, 135, 0xFF9DB2C5, false);
        // Uses the label height set in the constructor, so moving the label means changing it
        // there.
        context.method_51439(field_22793, field_29347, 8, field_25270, 0xFF9DB2C5, false);
    }
}
