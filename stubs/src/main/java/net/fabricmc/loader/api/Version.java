// Stand-in for Fabric Loader's Version, so the mod runs outside the game.
package net.fabricmc.loader.api;

public interface Version {
    String getFriendlyString();
}
