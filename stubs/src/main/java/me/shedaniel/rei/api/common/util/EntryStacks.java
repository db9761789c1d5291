// Stand-in for REI's EntryStacks, so the mod runs outside the game.
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public final class EntryStacks {
    private EntryStacks() {
    }

    /** An entry holding a stack of one of the item. */
    public static EntryStack<class_1799> of(class_1935 item) {
        class_1799 stack = new class_1799(item);
        return () -> stack;
    }
}
