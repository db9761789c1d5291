// Stand-in for Minecraft's AdvancementProgress (class_167), so the mod runs outside the game.
package net.minecraft;

public class class_167 {
    private final java.util.List<java.util.List<String>> requirements;
    private final java.util.Set<String> obtained = new java.util.LinkedHashSet<>();

    class_167(java.util.List<java.util.List<String>> requirements) { this.requirements = requirements; }

    boolean grant(String criterion) { return obtained.add(criterion); }
    /** Done when every requirement has one obtained criterion (and there is at least one). */
    public boolean method_740() {
        if (requirements.isEmpty()) return false;
        for (java.util.List<String> any : requirements) if (any.stream().noneMatch(obtained::contains)) return false;
        return true;
    }
}
