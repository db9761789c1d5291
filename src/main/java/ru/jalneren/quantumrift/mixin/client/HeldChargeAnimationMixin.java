/*
 * Client-side hook that runs before method_3220 each call and copies the player's current stacks
 * into field_4047 and field_4048 when ChargeVisuals.energyOnlyChange says only their energy
 * differs. The two stacks are then seen as unchanged. quantumRift$lastSlot carries the selected
 * slot from one call to the next.
 */
package ru.jalneren.quantumrift.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.jalneren.quantumrift.energy.ChargeVisuals;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class HeldChargeAnimationMixin {
    @Shadow
    @Final
    private class_310 field_4050;
    @Shadow
    private class_1799 field_4047;
    @Shadow
    private class_1799 field_4048;
    /**
     * Holds the field_7545 value seen on the previous call. -1 marks that none has been recorded,
     * and the field is set back to -1 whenever field_1724 is null.
     */
    @Unique
    private int quantumRift$lastSlot = -1;

    // Swap in the new stack silently when only its energy changed, so charging does not replay the equip animation.
    @Inject(method = "method_3220()V", at = @At("HEAD"))
    private void quantumRift$stableCharging(CallbackInfo ci) {
        if (this.field_4050.field_1724 == null) {
            this.quantumRift$lastSlot = -1;
            return;
        }
        int slot = this.field_4050.field_1724.method_31548().field_7545;
        // The main-hand stack is swapped silently only if the slot is the same as last time.
        // Switching to another slot whose stack differs only in energy still goes through the
        // normal path.
        if (slot == this.quantumRift$lastSlot && ChargeVisuals.energyOnlyChange(this.field_4047, this.field_4050.field_1724.method_6047())) {
            this.field_4047 = this.field_4050.field_1724.method_6047();
        }
        // The second stack has no slot check, so any energy-only difference is copied straight in.
        if (ChargeVisuals.energyOnlyChange(this.field_4048, this.field_4050.field_1724.method_6079())) {
            this.field_4048 = this.field_4050.field_1724.method_6079();
        }
        // Recorded after both comparisons, so the next call compares against this call's slot.
        this.quantumRift$lastSlot = slot;
    }
}
