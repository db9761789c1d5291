// Stand-in for Minecraft's BooleanProperty (class_2746), so the mod runs outside the game.
package net.minecraft;

public class class_2746 extends class_2769<Boolean> {
    public class_2746(String name) {
        super(name, Boolean.class, java.util.List.of(false, true));
    }

    public static class_2746 method_11825(String a0) { return new class_2746(a0); }
}
