// Stand-in for Minecraft's GameOptions (class_315), so the mod runs outside the game.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
    public class_5498 perspective = class_5498.FIRST_PERSON;

    public class_5498 method_31044() { return perspective; }
}
