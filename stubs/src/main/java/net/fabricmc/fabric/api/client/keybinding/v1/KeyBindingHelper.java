// Stand-in for Fabric API's KeyBindingHelper, so the mod runs outside the game.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    /**
     * Accepts duplicates; Fabric API throws on a repeated binding or key.
     */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }

    public static class_304 standInGet(String translationKey) {
        return KEY_BINDINGS.stream().filter(k -> k.standInKey().equals(translationKey)).findFirst().orElse(null);
    }
}
