// Stand-in for Minecraft's ItemCooldownManager (class_1796), so the mod runs outside the game.
package net.minecraft;

public class class_1796 {
    private final java.util.Map<class_1792, Integer> ends = new java.util.HashMap<>();
    private int tick;

    // The player calls this once per tick; cooldowns run out against this counter.
    public void standInTick() { tick++; ends.values().removeIf(end -> end <= tick); }
    public boolean method_7904(class_1792 a0) { Integer end = ends.get(a0); return end != null && end > tick; }
    public void method_7906(class_1792 a0, int a1) { if (a1 > 0) ends.put(a0, tick + a1); else ends.remove(a0); }
    public int remaining(class_1792 a0) { Integer end = ends.get(a0); return end == null ? 0 : Math.max(0, end - tick); }
}
