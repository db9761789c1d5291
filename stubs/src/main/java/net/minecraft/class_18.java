// Stand-in for Minecraft's PersistentState (class_18), so the mod runs outside the game.
package net.minecraft;

import java.util.function.Function;
import java.util.function.Supplier;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt);

    public void method_80() {
        dirty = true;
    }

    public void method_78(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean method_79() {
        return dirty;
    }

    public record class_8645<T extends class_18>(Supplier<T> constructor, Function<class_2487, T> deserializer, class_4284 type) {
    }
}
