// Stand-in for REI's EntryIngredient, so the mod runs outside the game.
package me.shedaniel.rei.api.common.entry;

import java.util.List;

public interface EntryIngredient extends List<EntryStack<?>> {
}
