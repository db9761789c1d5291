// Stand-in for REI's CategoryIdentifier, so the mod runs outside the game.
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_2960;

/**
 * Defines no equals, so identifiers of one path stay unequal, unlike REI's.
 */
public final class CategoryIdentifier<D extends Display> {
    private final class_2960 identifier;

    private CategoryIdentifier(class_2960 identifier) {
        this.identifier = identifier;
    }

    public static <D extends Display> CategoryIdentifier<D> of(String namespace, String path) {
        return new CategoryIdentifier<>(new class_2960(namespace, path));
    }

    public class_2960 getIdentifier() {
        return identifier;
    }
}
