// Stand-in for Minecraft's ToolMaterials (class_1834), so the mod runs outside the game.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_22033(9.0F);

    private final float miningSpeed;

    class_1834(float miningSpeed) {
        this.miningSpeed = miningSpeed;
    }

    public float method_8027() { return miningSpeed; }
}
