/*
 * Runs the assembler: 26 input slots and one output, an energy buffer filled from outside, and a
 * server tick. Each tick it checks the surrounding injector structure, looks for an operation
 * among the inputs and, with enough energy, advances progress. When progress reaches 100, craft
 * consumes the base and the other ingredients and puts the result in the output slot. The same
 * tick then spends buffer energy charging energy-holding items in the inputs. Progress, energy and
 * capacity reach the screen through the property delegate, and inventory, energy and progress are
 * saved.
 */
package ru.jalneren.quantumrift.block;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7923;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.item.GearModuleItem;
import ru.jalneren.quantumrift.item.ModularGear;
import ru.jalneren.quantumrift.item.NetworkRecipes;
import ru.jalneren.quantumrift.item.TranscendentToolRecipes;
import ru.jalneren.quantumrift.screen.ResonanceAssemblerScreenHandler;

import team.reborn.energy.api.EnergyStorage;
import team.reborn.energy.api.base.SimpleEnergyStorage;

public final class ResonanceAssemblerBlockEntity extends class_2586 implements class_1263, class_3908 {
    /**
     * Five operations' worth. Cables and neighbours insert up to 2,000,000 per transfer; nothing
     * can extract.
     */
    public static final long CAPACITY = 10_000_000L;
    /**
     * Slots 0 to 25 are inputs and slot 26 is the output.
     */
    private static final int OUTPUT = 26;
    /**
     * Ticks of paid progress per operation.
     */
    private static final int TICKS = 100;
    /**
     * 100 ticks at 20,000 is 2,000,000 per operation.
     */
    private static final long ENERGY_PER_TICK = 2_000_000L / TICKS;
    /**
     * Per-tick cap on energy handed to items across all inputs together.
     */
    private static final long CHARGE_RATE = 131_072L;
    /**
     * Armor piece suffixes; index i lines up with the resonant and transcendent arrays in
     * findOperation.
     */
    private static final String[] PIECES = {"helmet", "chestplate", "leggings", "boots"};
    /**
     * 27 slots, filled with the empty stack so no slot is ever null.
     */
    private final class_2371<class_1799> stacks = class_2371.method_10213(27, class_1799.field_8037);
    /**
     * Ticks completed toward the current operation, 0 to TICKS - 1 between ticks.
     */
    private int progress;
    /**
     * Recomputed every tick and shown to the screen through the last property.
     */
    private boolean structureValid;
    private final SimpleEnergyStorage energy = new SimpleEnergyStorage(CAPACITY, 2_000_000L, 0) {
        // Marks the entity dirty when a cable or neighbour insert commits.
        @Override protected void onFinalCommit() { ResonanceAssemblerBlockEntity.this.method_5431(); }
    };
    /**
     * The order ResonanceAssemblerScreenHandler reads: progress, maxProgress, energy low/high,
     * capacity low/high, structureValid.
     */
    private final class_3913 properties = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> TICKS;
                // Energy is split into 16-bit halves: 10,000,000 gives low 38,528 and high 152,
                // and 152 × 65,536 + 38,528 returns it.
                case 2 -> (int) (energy.amount & 0xFFFF);
                // The high half holds bits 16 to 31, enough for a buffer of at most 10,000,000.
                case 3 -> (int) (energy.amount >>> 16 & 0xFFFF);
                case 4 -> (int) (CAPACITY & 0xFFFF);
                case 5 -> (int) (CAPACITY >>> 16 & 0xFFFF);
                // Index 6 and any higher index give the structure flag as 1 or 0.
                default -> structureValid ? 1 : 0;
            };
        }
        // The values are only read from the machine; the client keeps its own copy.
        @Override public void method_17391(int index, int value) {}
        // Seven values, matching indexes 0 to 6 above.
        @Override public int method_17389() { return 7; }
    };

    /**
     * baseSlot is the input whose NBT the output already carries, or -1; rest is taken from any
     * input.
     */
    private record Operation(class_1799 output, int baseSlot, Map<class_1792, Integer> rest) {}

    /**
     * The buffer starts empty and progress at 0; loaded NBT replaces both.
     */
    public ResonanceAssemblerBlockEntity(class_2338 pos, class_2680 state) { super(ModContent.RESONANCE_ASSEMBLER_BLOCK_ENTITY, pos, state); }
    public SimpleEnergyStorage energyStorage() { return energy; }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ResonanceAssemblerBlockEntity assembler) {
        if (world.field_9236) return;
        // Checked before anything else, so a broken structure stops work on the same tick.
        assembler.structureValid = checkStructure(world, pos);
        // Works only into an empty output slot.
        Operation operation = assembler.structureValid && assembler.stacks.get(OUTPUT).method_7960() ? assembler.findOperation() : null;
        // Without enough energy the progress pauses; without an operation it resets.
        boolean working = operation != null && assembler.energy.amount >= ENERGY_PER_TICK;
        // Each working tick pays 20,000; at 10,000,000 stored that is five full operations.
        if (working) {
            // Subtracted directly, since the buffer allows no extraction.
            assembler.energy.amount -= ENERGY_PER_TICK;
            // The operation is found again each tick, so the craft uses whatever inputs are
            // present on the hundredth tick.
            if (++assembler.progress >= TICKS) { assembler.progress = 0; assembler.craft(operation); }
            assembler.method_5431();
        } else if (operation == null && assembler.progress != 0) { assembler.progress = 0; assembler.method_5431(); }
        // working drives the LIT state and the working sound.
        MachineEffects.update(world, pos, working, ModContent.ASSEMBLER_WORK);
        // Runs every tick, even when nothing is crafting or the structure is broken.
        assembler.chargeItems();
    }

    /**
     * Injectors exactly two blocks away on all four sides at the same level, air in the gaps, and
     * two blocks of air above.
     */
    private static boolean checkStructure(class_1937 world, class_2338 pos) {
        // Both blocks above must be air.
        if (!world.method_8320(pos.method_10086(1)).method_26215() || !world.method_8320(pos.method_10086(2)).method_26215()) return false;
        // For each horizontal direction the next block must be air and the one two steps out an
        // injector.
        for (class_2350 d : class_2350.class_2353.field_11062) {
            if (!world.method_8320(pos.method_10093(d)).method_26215() || !world.method_8320(pos.method_10079(d, 2)).method_27852(ModContent.RESONANCE_INJECTOR)) return false;
        }
        return true;
    }

    /**
     * The first match wins, in this order: network recipes, tool upgrades, quantum armor, resonant
     * armor, module installs.
     */
    private Operation findOperation() {
        // Totals per item across all inputs, so 3 ingots in one slot and 2 in another count as 5.
        Map<class_1792, Integer> counts = new HashMap<>();
        for (int slot = 0; slot < OUTPUT; slot++) {
            class_1799 stack = stacks.get(slot);
            if (!stack.method_7960()) counts.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
        }
        // With no inputs nothing can match, so every recipe scan is skipped.
        if (counts.isEmpty()) return null;
        // Network recipes come first, so they win over a tool or armor recipe that also matches.
        for (NetworkRecipes.Recipe recipe : NetworkRecipes.recipes()) {
            if (!recipe.matches(counts)) continue;
            // The base is one of the ingredients; it is taken from its own slot.
            Map<class_1792, Integer> rest = new HashMap<>(recipe.ingredients());
            // Recipe ingredients include the base, so one is removed from rest; with ingredients
            // {X:1, Y:2} and base X, rest becomes {X:0, Y:2} and the 0 takes nothing.
            if (recipe.base() != null) rest.merge(recipe.base(), -1, Integer::sum);
            return operation(recipe.base(), recipe.output(), rest);
        }
        for (TranscendentToolRecipes.Recipe recipe : TranscendentToolRecipes.recipes()) {
            // Tool recipes give their extra ingredients separately, so they pass straight through
            // as rest.
            if (recipe.matches(counts)) return operation(recipe.base(), recipe.output(), recipe.additional());
        }
        // Index i of both arrays matches PIECES[i].
        class_1792[] resonant = {ModContent.QUANTUM_RESONANT_HELMET, ModContent.QUANTUM_RESONANT_CHESTPLATE, ModContent.QUANTUM_RESONANT_LEGGINGS, ModContent.QUANTUM_RESONANT_BOOTS};
        class_1792[] transcendent = {ModContent.TRANSCENDENT_HELMET, ModContent.TRANSCENDENT_CHESTPLATE, ModContent.TRANSCENDENT_LEGGINGS, ModContent.TRANSCENDENT_BOOTS};
        // Pieces are tried helmet first, each piece checked for fusion before upgrade.
        for (int i = 0; i < PIECES.length; i++) {
            // A missing mod's id resolves to air, which no input counts, so that recipe never matches.
            class_1792 quantum = item("techreborn", "quantum_" + PIECES[i]);
            Map<class_1792, Integer> fusion = Map.of(ModContent.RESONITE_INGOT, 4, ModContent.RESONANCE_MODULE, 1);
            // Fusion turns a quantum piece into the resonant piece of the same slot.
            if (has(counts, quantum, fusion)) return operation(quantum, resonant[i], fusion);
            Map<class_1792, Integer> upgrade = Map.of(item("gobber2", "gobber2_" + PIECES[i] + "_dragon"), 1, ModContent.AWAKENED_RESONITE, 4,
                    ModContent.TRANSCENDENCE_CORE, 1, ModContent.PRIMORDIAL_FRAGMENT, 1);
            // Upgrade turns a resonant piece into the transcendent piece, also consuming the
            // matching dragon piece.
            if (has(counts, resonant[i], upgrade)) return operation(resonant[i], transcendent[i], upgrade);
        }
        // A module goes into the first gear that accepts it and lacks it; otherwise it stays.
        for (int m = 0; m < OUTPUT; m++) {
            // Only slots holding a module are considered, scanning from slot 0.
            if (!(stacks.get(m).method_7909() instanceof GearModuleItem module)) continue;
            for (int g = 0; g < OUTPUT; g++) {
                class_1799 gear = stacks.get(g);
                if (!ModularGear.supports(gear, module.moduleId()) || ModularGear.has(gear, module.moduleId())) continue;
                // The output is a single copy of the gear with the module added; its NBT comes
                // with the copy.
                class_1799 output = gear.method_7972();
                output.method_7939(1);
                ModularGear.install(output, module.moduleId());
                // Slot g is the base, so one gear is taken from that exact slot, plus one module
                // from anywhere.
                return new Operation(output, g, Map.of(module, 1));
            }
        }
        // No matching recipe, armor or module install leaves the machine idle.
        return null;
    }

    private static class_1792 item(String namespace, String path) {
        // An id the registry does not hold gives air.
        return class_7923.field_41178.method_10223(new class_2960(namespace, path));
    }

    private static boolean has(Map<class_1792, Integer> counts, class_1792 base, Map<class_1792, Integer> rest) {
        // Needs at least one base and every rest count; a rest entry of 0 always passes.
        return counts.getOrDefault(base, 0) >= 1 && rest.entrySet().stream().allMatch(e -> counts.getOrDefault(e.getKey(), 0) >= e.getValue());
    }

    /**
     * The output copies the NBT of the first base stack, so energy, enchantments and settings carry
     * over.
     */
    private Operation operation(class_1792 base, class_1792 result, Map<class_1792, Integer> rest) {
        // A fresh stack of one result item, before any NBT is copied onto it.
        class_1799 output = new class_1799(result);
        // Stays -1 when base is null or no input holds it; craft then takes no base.
        int baseSlot = -1;
        // The first slot holding the base item wins, so its NBT is the one copied.
        for (int slot = 0; base != null && slot < OUTPUT; slot++) {
            if (stacks.get(slot).method_31574(base)) { baseSlot = slot; break; }
        }
        // A copy of the NBT is set, so the output and the input never share one compound.
        if (baseSlot >= 0 && stacks.get(baseSlot).method_7985()) output.method_7980(stacks.get(baseSlot).method_7969().method_10553());
        // rest is passed on unchanged; the base count for it is handled in craft.
        return new Operation(output, baseSlot, rest);
    }

    private void craft(Operation operation) {
        // One base item leaves its recorded slot first, so rest cannot take that one from
        // elsewhere.
        if (operation.baseSlot() >= 0) stacks.get(operation.baseSlot()).method_7934(1);
        // Each ingredient is taken across slots in order until its count is met; for 4 ingots with
        // 3 in slot 0 and 2 in slot 5, slot 0 gives 3 and slot 5 gives 1.
        operation.rest().forEach((item, count) -> {
            int left = count;
            for (int slot = 0; slot < OUTPUT && left > 0; slot++) {
                class_1799 stack = stacks.get(slot);
                if (!stack.method_31574(item)) continue;
                // Never takes more than the stack holds, so the loop moves on to the next slot.
                int taken = Math.min(left, stack.method_7947());
                stack.method_7934(taken);
                left -= taken;
            }
        });
        // The result goes in directly; tick only runs an operation when this slot is empty.
        stacks.set(OUTPUT, operation.output());
        // Saves the changed inventory at once.
        method_5431();
    }

    /**
     * Charges energy items in the inputs from the buffer, at most CHARGE_RATE per tick in total.
     */
    private void chargeItems() {
        // With 50,000 stored the budget is 50,000; with 5,000,000 stored it is 131,072.
        long budget = Math.min(CHARGE_RATE, energy.amount);
        // An empty buffer skips the item lookups.
        if (budget <= 0) return;
        // A view over this inventory with no side, used to find item energy storages slot by slot.
        InventoryStorage slots = InventoryStorage.of(this, null);
        // Slots are served in order, so the first items charge first until the budget runs out.
        for (int slot = 0; slot < OUTPUT && budget > 0; slot++) {
            if (stacks.get(slot).method_7960()) continue;
            EnergyStorage target = ContainerItemContext.ofSingleSlot(slots.getSlot(slot)).find(EnergyStorage.ITEM);
            if (target == null || !target.supportsInsertion()) continue;
            // The buffer allows no extraction, so amount is lowered directly by what was accepted.
            try (Transaction tx = Transaction.openOuter()) {
                // The item takes what it can, up to the remaining budget, within this transaction.
                long accepted = target.insert(budget, tx);
                // Committed even when nothing was accepted.
                tx.commit();
                // Only the accepted amount leaves the buffer and the budget.
                if (accepted > 0) { energy.amount -= accepted; budget -= accepted; method_5431(); }
            }
        }
    }

    /**
     * The title is a translation key, resolved on the client.
     */
    @Override public class_2561 method_5476() { return class_2561.method_43471("container.ozzz_quantum_rift.resonance_assembler"); }
    /**
     * The screen handler gets this inventory and the live property delegate.
     */
    @Override public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) { return new ResonanceAssemblerScreenHandler(syncId, playerInventory, this, properties); }
    /**
     * Saves the stacks, energy and progress; structureValid is recomputed each tick and not saved.
     */
    @Override protected void method_11007(class_2487 nbt) { super.method_11007(nbt); class_1262.method_5426(nbt, stacks); nbt.method_10544("Energy", energy.amount); nbt.method_10569("Progress", progress); }
    /**
     * Energy is clamped to 0..CAPACITY and progress raised to at least 0; missing keys give 0.
     */
    @Override public void method_11014(class_2487 nbt) { super.method_11014(nbt); class_1262.method_5429(nbt, stacks); energy.amount = Math.max(0, Math.min(CAPACITY, nbt.method_10537("Energy"))); progress = Math.max(0, nbt.method_10550("Progress")); }
    /**
     * Always 27 slots, including the output.
     */
    @Override public int method_5439() { return stacks.size(); }
    /**
     * True only when every slot, the output included, is empty.
     */
    @Override public boolean method_5442() { return stacks.stream().allMatch(class_1799::method_7960); }
    /**
     * Returns the live stack, not a copy.
     */
    @Override public class_1799 method_5438(int slot) { return stacks.get(slot); }
    /**
     * Marks dirty only when something was actually split off.
     */
    @Override public class_1799 method_5434(int slot, int amount) { class_1799 r = class_1262.method_5430(stacks, slot, amount); if (!r.method_7960()) method_5431(); return r; }
    /**
     * Takes the whole stack out of the slot and marks dirty even if it was empty.
     */
    @Override public class_1799 method_5441(int slot) { class_1799 r = class_1262.method_5428(stacks, slot); method_5431(); return r; }
    /**
     * Any slot may be set here, including the output; isValid does not apply.
     */
    @Override public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); method_5431(); }
    /**
     * Hoppers and other automation may fill the inputs only.
     */
    @Override public boolean method_5437(int slot, class_1799 stack) { return slot < OUTPUT; }
    /**
     * Uses the default check, which depends on the block entity still being present and the player
     * being close enough.
     */
    @Override public boolean method_5443(class_1657 player) { return class_1263.method_49105(this, player); }
    /**
     * Clears all 27 slots; the energy and progress stay.
     */
    @Override public void method_5448() { stacks.clear(); method_5431(); }
}
