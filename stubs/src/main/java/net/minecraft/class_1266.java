// Stand-in for Minecraft's LocalDifficulty (class_1266), so the mod runs outside the game.
package net.minecraft;

public class class_1266 {
    public class_1266(class_1267 difficulty) {
    }
}
