// Stand-in for Fabric Loader's FabricLoader: knows the mods whose fabric.mod.json is on the classpath.
package net.fabricmc.loader.api;

import java.util.Optional;

import net.fabricmc.loader.launch.StandInLauncher;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return StandInLauncher.LOADER;
    }

    Optional<ModContainer> getModContainer(String id);
}
