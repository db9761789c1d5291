// Stand-in for Minecraft's PlayerAdvancementTracker (class_2985), so the mod runs outside the game.
package net.minecraft;

public class class_2985 {
    public class_3222 field_13391;
    private final java.util.Map<class_2960, class_167> progress = new java.util.LinkedHashMap<>();

    public class_2985(class_3222 owner) { this.field_13391 = owner; }

    /** Records the criterion; true when the advancement has it and it was not yet obtained. */
    public boolean method_12878(class_8779 entry, String criterion) {
        return entry.comp_1920().criteria().contains(criterion) && method_12882(entry).grant(criterion);
    }
    public class_167 method_12882(class_8779 entry) { return progress.computeIfAbsent(entry.comp_1919(), id -> new class_167(entry.comp_1920().requirements())); }
    public java.util.Map<class_2960, class_167> standInProgress() { return java.util.Collections.unmodifiableMap(progress); }
}
