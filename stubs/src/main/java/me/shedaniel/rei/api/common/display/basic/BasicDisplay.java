// Stand-in for REI's BasicDisplay, so the mod runs outside the game.
package me.shedaniel.rei.api.common.display.basic;

import java.util.List;
import java.util.Optional;

import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.class_2960;

public abstract class BasicDisplay implements Display {
    protected List<EntryIngredient> inputs;
    protected List<EntryIngredient> outputs;
    /**
     * Stored but never returned; REI's BasicDisplay exposes it through getDisplayLocation.
     */
    protected Optional<class_2960> location;

    public BasicDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs, Optional<class_2960> location) {
        this.inputs = inputs;
        this.outputs = outputs;
        this.location = location;
    }

    public List<EntryIngredient> getInputEntries() {
        return inputs;
    }

    public List<EntryIngredient> getOutputEntries() {
        return outputs;
    }
}
