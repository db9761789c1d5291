// Stand-in for Fabric Loader's ModMetadata, so the mod runs outside the game.
package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

public interface ModMetadata {
    Version getVersion();
}
