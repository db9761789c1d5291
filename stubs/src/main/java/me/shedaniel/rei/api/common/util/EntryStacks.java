// Stand-in for REI's EntryStacks, so the mod runs outside the game.
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public final class EntryStacks {
    private EntryStacks() {
    }

    public static EntryStack<class_1799> of(class_1935 item) {
        throw new UnsupportedOperationException("stand-in");
    }
}
