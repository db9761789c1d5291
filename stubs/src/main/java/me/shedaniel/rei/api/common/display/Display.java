// Stand-in for REI's Display, so the mod runs outside the game.
package me.shedaniel.rei.api.common.display;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;

public interface Display {
    CategoryIdentifier<?> getCategoryIdentifier();
}
