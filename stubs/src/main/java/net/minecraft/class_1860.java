// Stand-in for Minecraft's Recipe (class_1860), so the mod runs outside the game.
package net.minecraft;

public interface class_1860<C extends class_1263> {
    public class_1799 method_8110(class_5455 a0);
    public default class_2371<class_1856> method_8117() { return class_2371.method_10213(0, class_1856.EMPTY); }
    public default class_1799 method_17447() { return class_1799.field_8037; }
}
