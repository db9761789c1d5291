// Stand-in for Fabric Loader's ModContainer, so the mod runs outside the game.
package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

public interface ModContainer {
    ModMetadata getMetadata();
}
