// Stand-in for Minecraft's HeldItemRenderer (class_759), so the mod runs outside the game.
package net.minecraft;

public class class_759 {
    public class_1799 field_4047;
    public class_1799 field_4048;
    public class_310 field_4050;

    /** Takes the client player's main-hand and off-hand stacks (no equip animation is rendered). */
    public void method_3220() {
        if (field_4050 == null || field_4050.field_1724 == null) return;
        field_4047 = field_4050.field_1724.method_6047();
        field_4048 = field_4050.field_1724.method_6079();
    }
}
