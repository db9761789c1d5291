// Stand-in for Minecraft's GoalSelector (class_1355), so the mod runs outside the game.
package net.minecraft;

/** Keeps the goals by priority; nothing runs them (no AI in the stand-in). */
public class class_1355 {
    public record Entry(int priority, class_1352 goal) {}
    private final java.util.List<Entry> goals = new java.util.ArrayList<>();

    public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal)); }
    public void method_6280(class_1352 goal) { goals.removeIf(e -> e.goal == goal); }
    public void method_35113(java.util.function.Predicate<class_1352> predicate) { goals.removeIf(e -> predicate.test(e.goal)); }
    public java.util.List<Entry> standInGoals() { return java.util.Collections.unmodifiableList(goals); }
}
