// Stand-in for Minecraft's FoodComponent (class_4174), so the mod runs outside the game.
package net.minecraft;

public class class_4174 {
    final int hunger;
    final float saturation;
    final boolean alwaysEdible;

    class_4174(int hunger, float saturation, boolean alwaysEdible) {
        this.hunger = hunger;
        this.saturation = saturation;
        this.alwaysEdible = alwaysEdible;
    }

    public int getHunger() { return hunger; }
    public float getSaturationModifier() { return saturation; }
    public boolean isAlwaysEdible() { return alwaysEdible; }

    public static class class_4175 {
        private int hunger;
        private float saturation;
        private boolean alwaysEdible;

        public class_4174.class_4175 method_19237(float a0) { this.saturation = a0; return this; }
        public class_4174.class_4175 method_19238(int a0) { this.hunger = a0; return this; }
        public class_4174.class_4175 method_19240() { this.alwaysEdible = true; return this; }
        public class_4174 method_19242() { return new class_4174(hunger, saturation, alwaysEdible); }
    }
}
