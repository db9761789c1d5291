// Stand-in for REI's EntryIngredients, so the mod runs outside the game.
package me.shedaniel.rei.api.common.util;

import java.util.AbstractList;
import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;

public final class EntryIngredients {
    private EntryIngredients() {
    }

    /** An ingredient of one entry holding this very stack. */
    public static EntryIngredient of(class_1799 stack) {
        EntryStack<class_1799> entry = () -> stack;
        return new Of(List.of(entry));
    }

    private static final class Of extends AbstractList<EntryStack<?>> implements EntryIngredient {
        private final List<EntryStack<?>> entries;

        Of(List<EntryStack<?>> entries) {
            this.entries = entries;
        }

        @Override public EntryStack<?> get(int index) { return entries.get(index); }

        @Override public int size() { return entries.size(); }
    }
}
