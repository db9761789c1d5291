// Stand-in for Minecraft's DefaultFeatureConfig (class_3111), so the mod runs outside the game.
package net.minecraft;

public class class_3111 implements class_3037 {
    public static final com.mojang.serialization.Codec<class_3111> field_24893 = new com.mojang.serialization.Codec<>() { };
}
