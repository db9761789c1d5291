/*
 * At the start of Tech Reborn's applyArmorToDamage, returns the incoming amount unchanged for
 * NullifierArrowEntity.DAMAGE or RiftCombat.LIFE_DRAIN damage and skips the handler body, so 8.0
 * stays 8.0. Every other damage source goes through normal handling.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.jalneren.quantumrift.entity.NullifierArrowEntity;
import ru.jalneren.quantumrift.entity.RiftCombat;

import techreborn.events.ApplyArmorToDamageHandler;

@Mixin(value = ApplyArmorToDamageHandler.class, remap = false)
public abstract class NullifierQuantumArmorMixin {
    @Inject(method = "applyArmorToDamage", at = @At("HEAD"), cancellable = true, remap = false)
    private void piercingEnergy(class_1657 player, class_1282 source, float amount, CallbackInfoReturnable<Float> cir) {
        if (source.method_49708(NullifierArrowEntity.DAMAGE) || source.method_49708(RiftCombat.LIFE_DRAIN)) cir.setReturnValue(amount);
    }
}
