// Stand-in for Minecraft's RangedAttackMob (class_1603), so the mod runs outside the game.
package net.minecraft;

public interface class_1603 {
    public void method_7105(class_1309 a0, float a1);
}
