// Stand-in for Minecraft's ClientPlayerEntity (class_746), so the mod runs outside the game.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_310 client, class_638 world) {
        super(world);
    }

    public class_746(class_638 world, com.mojang.authlib.GameProfile profile) {
        super(world, profile);
    }
}
