// Stand-in for REI's Slot widget, so the mod runs outside the game.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.Collection;

import me.shedaniel.rei.api.common.entry.EntryStack;

public abstract class Slot extends WidgetWithBounds {
    public abstract Slot entries(Collection<? extends EntryStack<?>> stacks);

    public abstract Slot markInput();

    public abstract Slot markOutput();
}
