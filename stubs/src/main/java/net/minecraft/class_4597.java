// Stand-in for Minecraft's VertexConsumerProvider (class_4597), so the mod runs outside the game.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
