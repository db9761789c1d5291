// Stand-in for REI's Panel widget, so the mod runs outside the game.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Rectangle;

/** A record of the recipe base asked for, over its bounds. */
public class Panel extends WidgetWithBounds {
    public final Rectangle bounds;

    public Panel(Rectangle bounds) {
        this.bounds = bounds;
    }
}
