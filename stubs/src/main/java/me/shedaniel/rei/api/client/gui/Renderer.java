// Stand-in for REI's Renderer, so the mod runs outside the game.
package me.shedaniel.rei.api.client.gui;

public interface Renderer {
}
