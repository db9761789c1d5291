// Stand-in for Minecraft's UserCache (class_3312), so the mod runs outside the game.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.authlib.GameProfile;

public class class_3312 {
    private final Map<String, GameProfile> byName = new ConcurrentHashMap<>();

    /** Keeps a profile the server has seen (the host adds every joining player). */
    public void method_14508(GameProfile profile) { byName.put(profile.getName().toLowerCase(java.util.Locale.ROOT), profile); }

    public Optional<GameProfile> method_14515(String name) { return Optional.ofNullable(byName.get(name.toLowerCase(java.util.Locale.ROOT))); }

    /** Looks a name up among the known profiles; completes on another thread, as the game's lookup does. */
    public CompletableFuture<Optional<GameProfile>> method_37156(String name) {
        return CompletableFuture.supplyAsync(() -> method_14515(name));
    }
}
