// Stand-in for Fabric API's ItemVariant, so the mod runs outside the game.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.Objects;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;

/** An item with its NBT (copied, never changed), without a count. */
public interface ItemVariant {
    class_1792 getItem();

    class_2487 getNbt();

    static ItemVariant of(class_1799 stack) {
        return new Of(stack.method_7960() ? class_1802.field_8162 : stack.method_7909(), stack.method_7969() == null ? null : stack.method_7969().method_10553());
    }

    default boolean isBlank() {
        return getItem() == class_1802.field_8162;
    }

    default boolean matches(class_1799 stack) {
        return of(stack).equals(this);
    }

    default class_1799 toStack(int count) {
        if (isBlank()) return class_1799.field_8037;
        class_1799 stack = new class_1799(getItem(), count);
        if (getNbt() != null) stack.method_7980(getNbt().method_10553());
        return stack;
    }

    record Of(class_1792 getItem, class_2487 getNbt) implements ItemVariant {
        @Override
        public boolean equals(Object o) {
            // NBT counts as equal here when the string forms match, while Fabric's own variants
            // compare the compounds themselves.
            return o instanceof ItemVariant v && v.getItem() == getItem
                    && Objects.equals(getNbt == null ? null : getNbt.toString(), v.getNbt() == null ? null : v.getNbt().toString());
        }

        @Override
        public int hashCode() {
            return getItem.hashCode();
        }
    }
}
