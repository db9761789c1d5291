// Stand-in for Minecraft's PersistentStateManager (class_26): keeps states in memory and round-trips them through NBT.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            class_2487 nbt = saved.get(id);
            state = nbt == null ? type.constructor().get() : type.deserializer().apply(nbt.method_10562("data"));
            loaded.put(id, state);
        }
        return (T) state;
    }

    /** Writes every dirty state to NBT and forgets the live objects, as a save and reload would. */
    public void method_125() {
        loaded.forEach((id, state) -> {
            if (state.method_79() || !saved.containsKey(id)) {
                class_2487 nbt = new class_2487();
                nbt.method_10566("data", state.method_75(new class_2487()));
                saved.put(id, nbt);
                state.method_78(false);
            }
        });
        loaded.clear();
    }
}
