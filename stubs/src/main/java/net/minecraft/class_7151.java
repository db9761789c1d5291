// Stand-in for Minecraft's StructureType (class_7151), so the mod runs outside the game.
package net.minecraft;

public interface class_7151<S extends class_3195> {
    com.mojang.serialization.Codec<S> codec();
}
