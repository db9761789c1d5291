// Stand-in for REI's Widgets factory, so the mod runs outside the game.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.class_2561;

public final class Widgets {
    private Widgets() {
    }

    public static Panel createRecipeBase(Rectangle rectangle) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static Slot createSlot(Point point) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static Arrow createArrow(Point point) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static WidgetWithBounds withTooltip(WidgetWithBounds widget, class_2561... texts) {
        throw new UnsupportedOperationException("stand-in");
    }
}
