/*
 * For PlayerTargetWitherEntity instances, replaces method_6877 of class_1528 with firePulse and
 * cancels the original, ignoring the head index, coordinates and charged flag. Other class_1528
 * instances run the original.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1528;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.jalneren.quantumrift.entity.PlayerTargetWitherEntity;

@Mixin(class_1528.class)
public abstract class RiftBossVisualMixin {
    @Inject(method = "method_6877(IDDDZ)V", at = @At("HEAD"), cancellable = true)
    private void rift$projectileOnset(int head, double x, double y, double z, boolean charged, CallbackInfo ci) {
        if ((Object) this instanceof PlayerTargetWitherEntity boss) {
            boss.firePulse();
            ci.cancel();
        }
    }
}
