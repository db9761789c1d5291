/*
 * Checks that starting the host fills its REI lists with the mod's assembler category,
 * workstation, assembler displays and information pages, and that each display agrees with the
 * recipe tables. The helpers unwrap each EntryStack into an item stack and keep only the
 * AssemblerDisplay entries of StandInHost.REI_DISPLAYS. making then picks the display whose output
 * is a given item without NBT. Each test calls StandInHost.start() before reading those lists,
 * since they are read only after it runs.
 */
package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.plugin.common.displays.DefaultInformationDisplay;
import net.fabricmc.loader.launch.StandInHost;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import ru.jalneren.quantumrift.compat.rei.QuantumRiftReiClientPlugin.AssemblerDisplay;
import ru.jalneren.quantumrift.item.*;

class ReiTest {
    /**
     * Both casts are unchecked at compile time, so a display holding any other entry kind fails
     * here with a ClassCastException.
     */
    private static class_1799 stack(Object entry) {
        return (class_1799) ((EntryStack<?>) entry).getValue();
    }

    private static Map<class_1792, Integer> counts(AssemblerDisplay d) {
        // Only the first alternative of each input slot is read, keyed by item with its count;
        // Collectors.toMap throws IllegalStateException if one item fills two slots, so duplicates
        // fail instead of merging.
        return d.getInputEntries().stream().map(i -> stack(i.get(0))).collect(Collectors.toMap(class_1799::method_7909, class_1799::method_7947));
    }

    private static class_1799 out(AssemblerDisplay d) {
        return stack(d.getOutputEntries().get(0).get(0));
    }

    private static List<AssemblerDisplay> assembler() {
        return StandInHost.REI_DISPLAYS.stream().filter(d -> d instanceof AssemblerDisplay).map(AssemblerDisplay.class::cast).toList();
    }

    private static AssemblerDisplay making(class_1792 item) {
        // Outputs that carry NBT (method_7985 true) are skipped, since the second test treats
        // those as module installs; orElseThrow fails the test if no plain display makes the item.
        return assembler().stream().filter(d -> out(d).method_7909() == item && !out(d).method_7985()).findFirst().orElseThrow();
    }

    @Test
    @SuppressWarnings("unchecked")
    void startRegistersAssemblerCategoryDisplaysAndInformationPages() {
        StandInHost.start();
        // Relies on the assembler category being the first one registered.
        var category = (DisplayCategory<AssemblerDisplay>) StandInHost.REI_CATEGORIES.get(0);
        class_2960 id = new class_2960("ozzz_quantum_rift", "resonance_assembler");
        assertEquals(List.of(id, "Резонансный сборщик"), List.of(category.getCategoryIdentifier().getIdentifier(), category.getTitle().getString()));
        class_1792 assembler = ModContent.RESONANCE_ASSEMBLER.method_8389();
        assertEquals(List.of(assembler), StandInHost.REI_WORKSTATIONS.get(id).stream().map(s -> stack(s).method_7909()).toList());

        // 3 + 2 recipes, 8 armor fusions, 13 module installs.
        assertEquals(26, assembler().size());
        // Map equality means a display with an extra, missing or differently counted ingredient
        // fails, not just a missing one.
        for (var r : NetworkRecipes.recipes()) assertEquals(r.ingredients(), counts(making(r.output())));
        for (var r : TranscendentToolRecipes.recipes()) assertEquals(r.ingredients(), counts(making(r.output())));
        assertEquals(Map.of(item("techreborn:quantum_chestplate"), 1, ModContent.RESONITE_INGOT, 4, ModContent.RESONANCE_MODULE, 1),
                counts(making(ModContent.QUANTUM_RESONANT_CHESTPLATE)));
        AssemblerDisplay fusion = making(ModContent.TRANSCENDENT_BOOTS);
        assertEquals(Map.of(ModContent.QUANTUM_RESONANT_BOOTS, 1, item("gobber2:gobber2_boots_dragon"), 1, ModContent.AWAKENED_RESONITE, 4,
                ModContent.TRANSCENDENCE_CORE, 1, ModContent.PRIMORDIAL_FRAGMENT, 1), counts(fusion));

        var pages = StandInHost.REI_DISPLAYS.stream().filter(d -> d instanceof DefaultInformationDisplay).map(DefaultInformationDisplay.class::cast).toList();
        // Information pages are counted apart from assembler displays, so adding or dropping one
        // changes only this number.
        assertEquals(21, pages.size());
        var page = pages.stream().filter(p -> stack(p.getEntryStack()).method_7909() == assembler).findFirst().orElseThrow();
        assertEquals(assembler.method_7848().getString(), page.getName().getString());
        // Only a substring of the first text line is checked, so other wording on the page can
        // change freely.
        assertTrue(page.getTexts().get(0).getString().contains("2 000 000 E и 5 с"));
    }

    @Test
    void moduleDisplaysTakeBareGearAndGiveItWithTheModule() {
        StandInHost.start();
        Map<String, Integer> installs = new TreeMap<>();
        for (AssemblerDisplay d : assembler()) {
            var out = out(d);
            var gear = stack(d.getInputEntries().get(0).get(0));
            // Plain-output displays are recipes; the rest must hold the bare gear in slot 0 and a
            // GearModuleItem in slot 1.
            if (!out.method_7985()) continue;
            String module = ((GearModuleItem) stack(d.getInputEntries().get(1).get(0)).method_7909()).moduleId();
            assertEquals(gear.method_7909(), out.method_7909());
            assertFalse(gear.method_7985());
            assertTrue(ModularGear.has(out, module), module);
            // The expected counts add up to 13, matching the thirteen module installs in the total
            // of 26.
            installs.merge(module, 1, Integer::sum);
        }
        assertEquals(Map.of("area_mining", 1, "explosive_shot", 1, "flight", 2, "projectile", 1,
                "shield_capacity", 2, "shield_recharge", 2, "speed", 4), installs);
    }

    private static class_1792 item(String id) {
        // An id that is not registered gives whatever method_10223 returns for a miss, and the map
        // comparison then fails.
        return class_7923.field_41178.method_10223(new class_2960(id));
    }
}
