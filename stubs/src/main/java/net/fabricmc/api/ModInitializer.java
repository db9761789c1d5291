// Stand-in for Fabric Loader's ModInitializer, so the mod runs outside the game.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
