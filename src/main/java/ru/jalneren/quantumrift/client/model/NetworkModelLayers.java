/*
 * Holds one model layer key per creature, each built from the mod's namespace, the creature path
 * and the layer name main. Code that registers or bakes these models can refer to these shared
 * constants.
 */
package ru.jalneren.quantumrift.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5601;

import ru.jalneren.quantumrift.QuantumRiftMod;

@Environment(EnvType.CLIENT)
public final class NetworkModelLayers {

    public static final class_5601 LEECH = layer("energy_leech");
    public static final class_5601 HUNTER = layer("phase_hunter");
    public static final class_5601 NULLIFIER = layer("nullifier");
    public static final class_5601 SENTINEL = layer("rift_sentinel");
    public static final class_5601 ARCHITECT = layer("rift_architect");
    public static final class_5601 SINGULARITY = layer("singularity_heart");

    /**
     * For example, "energy_leech" yields the id QuantumRiftMod.id("energy_leech") with layer name
     * main.
     */
    private static class_5601 layer(String path) {
        return new class_5601(QuantumRiftMod.id(path), "main");
    }

    private NetworkModelLayers() {
    }
}
