// Stand-in for Minecraft's UpdatePlayerAbilitiesC2SPacket (class_2842), so the mod runs outside the game.
package net.minecraft;

public class class_2842 {
    final boolean flying;

    public class_2842(boolean flying) {
        this.flying = flying;
    }
}
