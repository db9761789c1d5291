// Stand-in for REI's Arrow widget, so the mod runs outside the game.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;

/** A record of the arrow asked for, at its point. */
public class Arrow extends WidgetWithBounds {
    public final Point point;

    public Arrow(Point point) {
        this.point = point;
    }
}
