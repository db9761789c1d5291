// Stand-in for REI's Arrow widget, so the mod runs outside the game.
package me.shedaniel.rei.api.client.gui.widgets;

public abstract class Arrow extends WidgetWithBounds {
}
