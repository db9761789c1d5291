// Stand-in for REI's Widget, so the mod runs outside the game.
package me.shedaniel.rei.api.client.gui.widgets;

public abstract class Widget {
}
