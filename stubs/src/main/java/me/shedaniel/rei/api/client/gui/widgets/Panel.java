// Stand-in for REI's Panel widget, so the mod runs outside the game.
package me.shedaniel.rei.api.client.gui.widgets;

public abstract class Panel extends WidgetWithBounds {
}
