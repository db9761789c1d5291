/*
 * Holds the state behind one portal controller: an energy buffer, the owner allowed to activate
 * it, the paired destination and the return-anchor flag. Outside code fills the buffer through
 * energyStorage and the portal code spends from it with consume. While the block is ACTIVE, the
 * server ticker takes upkeep each tick and asks PortalStructure to deactivate the controller when
 * the frame is invalid or upkeep cannot be paid. Every setter marks the entity dirty so the saved
 * fields persist, and loading clamps or defaults each of them.
 */
package ru.jalneren.quantumrift.block;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.portal.PortalStructure;

import team.reborn.energy.api.base.SimpleEnergyStorage;

public final class DigitalPortalControllerBlockEntity extends class_2586 {
    /** Room for the dearest buy-back (3,000,000) and for activation (1,000,000). */
    public static final long CAPACITY = 10_000_000L;
    /**
     * Taken once per server tick while active, so 1,000,000 keeps a portal open for 10,000 ticks.
     */
    private static final long UPKEEP = 100L;
    /**
     * Accepts up to 1,000,000 per transfer and gives nothing back; consume takes energy directly.
     */
    private final SimpleEnergyStorage energy = new SimpleEnergyStorage(CAPACITY, 1_000_000L, 0) {
        // Marks the entity dirty after an outside insert commits, so the new amount is saved.
        @Override protected void onFinalCommit() { DigitalPortalControllerBlockEntity.this.method_5431(); }
    };
    /** Null lets anyone activate. */
    private UUID owner;
    /**
     * The destination is held as a world id and a position; hasPair needs both set.
     */
    private class_2960 pairedWorld;
    private class_2338 pairedPos;
    /** Set on the portals built in the zero network; they pay no upkeep. */
    private boolean returnAnchor;

    public DigitalPortalControllerBlockEntity(class_2338 pos, class_2680 state) { super(ModContent.PORTAL_CONTROLLER_BLOCK_ENTITY, pos, state); }
    public SimpleEnergyStorage energyStorage() { return energy; }
    public UUID getOwner() { return owner; }
    void setOwner(UUID owner) { this.owner = owner; method_5431(); }

    /** Takes the whole amount, or nothing and returns false. */
    public boolean consume(long amount) {
        // Subtracting directly bypasses the storage's extraction limit of 0.
        if (energy.amount < amount) return false;
        energy.amount -= amount;
        method_5431();
        return true;
    }

    /**
     * Stores an immutable copy, so a mutable position passed in cannot change the pair later.
     */
    public void setPair(class_2960 world, class_2338 pos) { pairedWorld = world; pairedPos = pos.method_10062(); method_5431(); }
    public boolean hasPair() { return pairedWorld != null && pairedPos != null; }
    public class_2960 getPairedWorld() { return pairedWorld; }
    public class_2338 getPairedPos() { return pairedPos; }
    public boolean isReturnAnchor() { return returnAnchor; }
    public void setReturnAnchor(boolean returnAnchor) { this.returnAnchor = returnAnchor; method_5431(); }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, DigitalPortalControllerBlockEntity controller) {
        // Nothing happens on the client or while the portal is closed.
        if (world.field_9236 || !state.method_11654(DigitalPortalControllerBlock.ACTIVE)) return;
        // A broken frame closes the portal before any upkeep is taken; return anchors are only checked.
        if (!PortalStructure.isValid(controller) || (!controller.returnAnchor && !controller.consume(UPKEEP))) PortalStructure.deactivate(controller);
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10544("Energy", energy.amount);
        if (owner != null) nbt.method_25927("Owner", owner);
        // A pair is written only when both halves are set, with the position packed into one long.
        if (hasPair()) { nbt.method_10582("PairedWorld", pairedWorld.toString()); nbt.method_10544("PairedPos", pairedPos.method_10063()); }
        nbt.method_10556("ReturnAnchor", returnAnchor);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Clamped to 0..CAPACITY, so a stored value outside the buffer's range cannot load; a
        // missing key reads as 0.
        energy.amount = Math.max(0, Math.min(CAPACITY, nbt.method_10537("Energy")));
        // A missing key gives null for the owner and both pair fields, and false for ReturnAnchor.
        owner = nbt.method_25928("Owner") ? nbt.method_25926("Owner") : null;
        pairedWorld = nbt.method_10545("PairedWorld") ? new class_2960(nbt.method_10558("PairedWorld")) : null;
        pairedPos = nbt.method_10545("PairedPos") ? class_2338.method_10092(nbt.method_10537("PairedPos")) : null;
        returnAnchor = nbt.method_10577("ReturnAnchor");
    }
}
