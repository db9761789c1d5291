// Stand-in for REI's DefaultInformationDisplay, so the mod runs outside the game.
package me.shedaniel.rei.plugin.common.displays;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_2561;

public class DefaultInformationDisplay implements Display {
    private final EntryStack<?> entry;
    private final class_2561 name;
    private final List<class_2561> texts = new ArrayList<>();

    protected DefaultInformationDisplay(EntryStack<?> entry, class_2561 name) {
        this.entry = entry;
        this.name = name;
    }

    public static DefaultInformationDisplay createFromEntry(EntryStack<?> entry, class_2561 name) {
        return new DefaultInformationDisplay(entry, name);
    }

    public DefaultInformationDisplay line(class_2561 line) {
        texts.add(line);
        return this;
    }

    public EntryStack<?> getEntryStack() {
        return entry;
    }

    public class_2561 getName() {
        return name;
    }

    public List<class_2561> getTexts() {
        return texts;
    }

    /**
     * Always throws in this stub, whereas REI's version returns its built-in information category,
     * so nothing here may ask for it.
     */
    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        throw new UnsupportedOperationException("stand-in");
    }
}
