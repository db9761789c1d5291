/*
 * Block entity that burns singularity cores from slot 0 of a nine-slot inventory into stored
 * energy, then pushes that energy to neighbours each server tick. One core gives 72,000 ticks of
 * fuel at 250,000 units per tick. If the buffer keeps room the whole time, one core yields
 * 18,000,000,000 units. Every change to the stacks, the fuel, the mute flag or a committed energy
 * transaction marks the entity dirty. The inventory, energy, remaining fuel and mute flag are all
 * written to and read back from NBT.
 */
package ru.jalneren.quantumrift.block;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.class_3917;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.energy.AdjacentEnergyTransfer;

import team.reborn.energy.api.base.SimpleEnergyStorage;

public final class SingularityReactorBlockEntity extends class_2586 implements class_1263, class_3908 {
    public static final long CAPACITY = 100_000_000L;
    private static final long GENERATION = 250_000L;
    private final class_2371<class_1799> stacks = class_2371.method_10213(9, class_1799.field_8037);
    private int fuelTicks;

    private boolean soundMuted;

    /**
     * Flips the flag and returns the new value. Marking dirty makes the choice persist.
     */
    public boolean toggleSound() {
        soundMuted = !soundMuted;
        method_5431();
        return soundMuted;
    }
    /**
     * A max insert of 0 means outside code cannot charge the reactor, so generation writes the
     * amount directly. Extraction is capped at 1,000,000 per operation, and onFinalCommit marks
     * the entity dirty once a transaction commits.
     */
    private final SimpleEnergyStorage energy = new SimpleEnergyStorage(CAPACITY, 0, 1_000_000L) {
        @Override protected void onFinalCommit() { SingularityReactorBlockEntity.this.method_5431(); }
    };

    public SingularityReactorBlockEntity(class_2338 pos, class_2680 state) { super(ModContent.SINGULARITY_REACTOR_BLOCK_ENTITY, pos, state); }
    public SimpleEnergyStorage energyStorage() { return energy; }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, SingularityReactorBlockEntity reactor) {
        if (world.field_9236) return;
        // A new core is only consumed while a full tick of generation still fits into the buffer.
        if (reactor.fuelTicks <= 0 && reactor.energy.amount <= CAPACITY - GENERATION && reactor.stacks.get(0).method_31574(ModContent.SINGULARITY_CORE)) {
            // The core is taken as soon as burning starts. The check below repeats the same space
            // test and fuelTicks is now positive, so this same tick already generates.
            reactor.stacks.get(0).method_7934(1); reactor.fuelTicks = 72_000;
        }
        // Generation pauses when less than 250,000 of free space remains. For example, 99,800,000
        // stored is above 99,750,000, so no energy is added and fuelTicks does not count down
        // until neighbours drain the buffer.
        if (reactor.fuelTicks > 0 && reactor.energy.amount <= CAPACITY - GENERATION) {
            // Only the running branch passes the mute flag. The idle branch uses the overload
            // without it.
            MachineEffects.update(world, pos, true, ModContent.REACTOR_WORK, reactor.soundMuted); reactor.energy.amount += GENERATION; reactor.fuelTicks--; reactor.method_5431();
        } else MachineEffects.update(world, pos, false, ModContent.REACTOR_WORK);
        // This runs whether or not generation happened this tick, so a stopped reactor still
        // empties its buffer to adjacent storages, at up to 1,000,000 per tick.
        if (world instanceof class_3218 serverWorld && reactor.energy.amount > 0) AdjacentEnergyTransfer.push(serverWorld, pos, reactor.energy, 1_000_000L, true);
    }

    @Override public class_2561 method_5476() { return class_2561.method_43471("container.ozzz_quantum_rift.singularity_reactor"); }
    /**
     * A single-row, nine-wide generic container screen backed by this inventory, matching the nine
     * stacks.
     */
    @Override public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) { return new class_1707(class_3917.field_18664, syncId, playerInventory, this, 1); }
    @Override protected void method_11007(class_2487 nbt) { super.method_11007(nbt); class_1262.method_5426(nbt, stacks); nbt.method_10544("Energy", energy.amount); nbt.method_10569("FuelTicks", fuelTicks); nbt.method_10556("SoundMuted", soundMuted); }
    /**
     * Loaded values are clamped: energy to 0 through CAPACITY and fuel to at least 0. Out-of-range
     * NBT therefore cannot overfill the buffer or leave negative fuel, and absent keys read as
     * zero or false.
     */
    @Override public void method_11014(class_2487 nbt) { super.method_11014(nbt); class_1262.method_5429(nbt, stacks); energy.amount = Math.max(0, Math.min(CAPACITY, nbt.method_10537("Energy"))); fuelTicks = Math.max(0, nbt.method_10550("FuelTicks")); soundMuted = nbt.method_10577("SoundMuted"); }
    @Override public int method_5439() { return stacks.size(); }
    @Override public boolean method_5442() { return stacks.stream().allMatch(class_1799::method_7960); }
    @Override public class_1799 method_5438(int slot) { return stacks.get(slot); }
    /**
     * The entity is marked dirty only when something was actually removed.
     */
    @Override public class_1799 method_5434(int slot, int amount) { class_1799 r = class_1262.method_5430(stacks, slot, amount); if (!r.method_7960()) method_5431(); return r; }
    @Override public class_1799 method_5441(int slot) { class_1799 r = class_1262.method_5428(stacks, slot); method_5431(); return r; }
    @Override public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); method_5431(); }
    /**
     * Only slot 0 accepts items, and only singularity cores. tick never reads slots 1 to 8.
     */
    @Override public boolean method_5437(int slot, class_1799 stack) { return slot == 0 && stack.method_31574(ModContent.SINGULARITY_CORE); }
    @Override public boolean method_5443(class_1657 player) { return class_1263.method_49105(this, player); }
    @Override public void method_5448() { stacks.clear(); method_5431(); }
}
