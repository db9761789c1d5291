// Stand-in for REI's Slot widget, so the mod runs outside the game.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.Collection;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.rei.api.common.entry.EntryStack;

/** A record of the slot asked for: where, what it shows, and whether it was marked input or output. */
public class Slot extends WidgetWithBounds {
    public final Point point;
    public List<EntryStack<?>> entries = List.of();
    public boolean input, output;

    public Slot(Point point) {
        this.point = point;
    }

    public Slot entries(Collection<? extends EntryStack<?>> stacks) {
        entries = List.copyOf(stacks);
        return this;
    }

    public Slot markInput() {
        input = true;
        return this;
    }

    public Slot markOutput() {
        output = true;
        return this;
    }
}
