package ru.jalneren.quantumrift.block;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.energy.AdjacentEnergyTransfer;

import team.reborn.energy.api.base.SimpleEnergyStorage;

public final class EnergyCoreBlockEntity extends class_2586 {
    public static final long CAPACITY = 5_000_000_000L;
    private static final long TRANSFER = 2_000_000L;
    private final SimpleEnergyStorage energy = new SimpleEnergyStorage(CAPACITY, TRANSFER, TRANSFER) {
        // Marks the entity dirty after every outside insert or extract, so the amount is saved.
        @Override protected void onFinalCommit() { EnergyCoreBlockEntity.this.method_5431(); }
    };
    private boolean soundMuted;
    /** The amount last sent to clients; tick compares against it. */
    private long synced = -1;

    public EnergyCoreBlockEntity(class_2338 pos, class_2680 state) { super(ModContent.ENERGY_CORE_BLOCK_ENTITY, pos, state); }
    public SimpleEnergyStorage energyStorage() { return energy; }
    /** Read by the client renderer for the gauge; the server keeps it current through tick. */
    public long getEnergy() { return energy.amount; }
    public long getCapacity() { return CAPACITY; }

    public boolean toggleSound() {
        soundMuted = !soundMuted;
        method_5431();
        return soundMuted;
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, EnergyCoreBlockEntity core) {
        if (world.field_9236) return;
        // false: a neighbouring energy core is never fed, so two cores don't pass energy back and forth.
        if (world instanceof class_3218 serverWorld && core.energy.amount > 0) AdjacentEnergyTransfer.push(serverWorld, pos, core.energy, TRANSFER, false);
        // The core hums while it holds energy.
        MachineEffects.update(world, pos, core.energy.amount > 0, ModContent.CORE_WORK, core.soundMuted);
        // At most one client update per tick, and only when the amount changed.
        if (core.energy.amount != core.synced) { core.synced = core.energy.amount; world.method_8413(pos, state, state, 3); }
    }

    @Override public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }
    @Override public class_2487 method_16887() { class_2487 nbt = new class_2487(); method_11007(nbt); return nbt; }
    @Override protected void method_11007(class_2487 nbt) { super.method_11007(nbt); nbt.method_10544("Energy", energy.amount); nbt.method_10556("SoundMuted", soundMuted); }
    @Override public void method_11014(class_2487 nbt) { super.method_11014(nbt); energy.amount = Math.max(0, Math.min(CAPACITY, nbt.method_10537("Energy"))); soundMuted = nbt.method_10577("SoundMuted"); }
}
