// Stand-in for REI's Widgets factory, so the mod runs outside the game.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.class_2561;

public final class Widgets {
    private Widgets() {
    }

    public static Panel createRecipeBase(Rectangle rectangle) {
        return new Panel(rectangle);
    }

    public static Slot createSlot(Point point) {
        return new Slot(point);
    }

    public static Arrow createArrow(Point point) {
        return new Arrow(point);
    }

    public static WidgetWithBounds withTooltip(WidgetWithBounds widget, class_2561... texts) {
        return new Tooltip(widget, List.of(texts));
    }

    /** A record of a widget given a tooltip, with the tooltip's lines. */
    public static final class Tooltip extends WidgetWithBounds {
        public final WidgetWithBounds widget;
        public final List<class_2561> texts;

        Tooltip(WidgetWithBounds widget, List<class_2561> texts) {
            this.widget = widget;
            this.texts = texts;
        }
    }
}
