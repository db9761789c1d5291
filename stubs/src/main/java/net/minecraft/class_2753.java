// Stand-in for Minecraft's DirectionProperty (class_2753), so the mod runs outside the game.
package net.minecraft;

public class class_2753 extends class_2754<class_2350> {
    public class_2753(String name) {
        super(name, class_2350.class);
    }

    public class_2753(String name, java.util.Collection<class_2350> values) {
        super(name, class_2350.class, values);
    }
}
