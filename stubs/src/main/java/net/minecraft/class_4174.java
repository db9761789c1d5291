// Stand-in for Minecraft's FoodComponent (class_4174), so the mod runs outside the game.
package net.minecraft;

public class class_4174 {

    public static class class_4175 {
        public class_4174.class_4175 method_19237(float a0) { return this; }
        public class_4174.class_4175 method_19238(int a0) { return this; }
        public class_4174.class_4175 method_19240() { return this; }
        public class_4174 method_19242() { return new class_4174(); }
    }
}
