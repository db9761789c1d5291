// Stand-in for REI's EntryIngredients, so the mod runs outside the game.
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.class_1799;

public final class EntryIngredients {
    private EntryIngredients() {
    }

    public static EntryIngredient of(class_1799 stack) {
        throw new UnsupportedOperationException("stand-in");
    }
}
