// Stand-in for Minecraft's GoalSelector (class_1355), so the mod runs outside the game.
package net.minecraft;

/** Nothing runs goals (no AI in the stand-in), so none are kept. */
public class class_1355 {
    public void method_6277(int priority, class_1352 goal) { }
    public void method_35113(java.util.function.Predicate<class_1352> predicate) { }
}
