// Stand-in for Minecraft's PlayerAbilities (class_1656), so the mod runs outside the game.
package net.minecraft;

public class class_1656 {
    public boolean field_7480;
    public boolean field_7479;
    public boolean field_7478;
    public boolean field_7477;
    public boolean field_7476 = true;

    /**
     * Only fly speed is stored; the game's abilities also hold a walk speed.
     */
    private float flySpeed = 0.05F;

    public void method_7248(float a0) { this.flySpeed = a0; }
    public float method_7252() { return flySpeed; }

    @Override
    public String toString() { return "Abilities[flying=" + field_7479 + ", allowFlying=" + field_7478 + ", invulnerable=" + field_7480 + ", creative=" + field_7477 + ", flySpeed=" + flySpeed + "]"; }
}
