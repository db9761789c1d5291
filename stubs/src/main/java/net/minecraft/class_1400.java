// Stand-in for Minecraft's ActiveTargetGoal (class_1400), so the mod runs outside the game.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final boolean checkVisibility;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.checkVisibility = checkVisibility;
    }

    public Class<T> standInTargetClass() { return targetClass; }

    @Override
    public String toString() { return "ActiveTargetGoal[" + targetClass.getSimpleName() + (checkVisibility ? ", visible" : "") + "]"; }
}
