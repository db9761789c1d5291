/*
 * Records installed modules as boolean flags inside a compound under MODULES on the item's NBT.
 * has reads a flag and install sets one once. supports decides which gear may take which module
 * id, and appendInstalled lists every set flag in a tooltip.
 */
package ru.jalneren.quantumrift.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public final class ModularGear {
    public static final String MODULES = "QuantumRiftModules";
    private ModularGear() {}
    public static boolean has(class_1799 stack, String module) {
        // A stack with no tag, or no flag for this module, reports false.
        return stack.method_7985() && stack.method_7969().method_10562(MODULES).method_10577(module);
    }
    public static boolean install(class_1799 stack, String module) {
        // A compound fetched for a missing key is not attached to the stack, which is why it is
        // written back after the flag is set.
        class_2487 modules = stack.method_7948().method_10562(MODULES);
        // A duplicate install returns false and leaves the stack unchanged.
        if (modules.method_10577(module)) {
            return false;
        }
        modules.method_10556(module, true);
        stack.method_7948().method_10566(MODULES, modules);
        return true;
    }
    public static boolean supports(class_1799 gear, String module) {
        return switch (module) {
            case "shield_capacity", "shield_recharge", "flight" ->
                    gear.method_7909() instanceof ResonantArmorItem armor && armor.method_48398() == class_1738.class_8051.field_41935;
            case "speed" -> gear.method_7909() instanceof ResonantArmorItem armor
                    && (armor.method_48398() == class_1738.class_8051.field_41936
                            || armor.method_48398() == class_1738.class_8051.field_41937);
            // Area mining is refused on transcendent multi-tools.
            case "area_mining" -> gear.method_7909() instanceof ResonantMultiToolItem tool && !tool.isTranscendent();
            case "projectile", "explosive_shot" -> gear.method_7909() instanceof ResonantBowItem;
            // Any module id not listed is unsupported.
            default -> false;
        };
    }
    public static void appendInstalled(class_1799 stack, List<class_2561> tooltip) {
        if (!stack.method_7985() || !stack.method_7969().method_10545(MODULES)) {
            return;
        }
        class_2487 modules = stack.method_7969().method_10562(MODULES);
        for (String key : modules.method_10541()) {
            // Flags stored as false are skipped. Each shown name comes from the key
            // "item.ozzz_quantum_rift.<id>_module".
            if (modules.method_10577(key)) {
                tooltip.add(class_2561.method_43470("◆ ").method_27692(class_124.field_1062)
                        .method_10852(class_2561.method_43471("item.ozzz_quantum_rift." + key + "_module")
                                .method_27692(class_124.field_1075)));
            }
        }
    }
}
