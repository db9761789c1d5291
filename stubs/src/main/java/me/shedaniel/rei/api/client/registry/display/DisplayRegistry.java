// Stand-in for REI's DisplayRegistry, so the mod runs outside the game.
package me.shedaniel.rei.api.client.registry.display;

import me.shedaniel.rei.api.common.display.Display;

public interface DisplayRegistry {
    void add(Display display);
}
