/*
 * Offers every status byte passed to method_5711 to RiftAttackVisuals.receive first, and cancels
 * the original handler when receive returns true, so class_1309 does not also process a claimed
 * byte.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.jalneren.quantumrift.entity.RiftAttackVisuals;

@Mixin(class_1309.class)
public abstract class RiftAttackStatusMixin {
    @Inject(method = "method_5711(B)V", at = @At("HEAD"), cancellable = true)
    private void rift$attackStatus(byte status, CallbackInfo ci) {
        if (RiftAttackVisuals.receive((class_1309) (Object) this, status)) ci.cancel();
    }
}
