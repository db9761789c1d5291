/*
 * Keeps class_1642 entities from converting while they are in the ModDimensions.ZERO_NETWORK
 * dimension. The tick hook runs before the original method_5773 body and clears both timers and
 * the flag behind field_7425. The method_7209 hook forces a false answer in the same dimension.
 * Outside that dimension both hooks leave the original behaviour untouched.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1642;
import net.minecraft.class_2940;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.jalneren.quantumrift.world.ModDimensions;

@Mixin(class_1642.class)
public abstract class ZeroWaterConversionMixin {
    @Shadow
    @Final
    private static class_2940<Boolean> field_7425;
    @Shadow
    private int field_7426;
    @Shadow
    private int field_7424;

    @Inject(method = "method_5773()V", at = @At("HEAD"))
    private void preventConversion(CallbackInfo ci) {
        class_1642 entity = (class_1642) (Object) this;
        // Returns early when the world's field_9236 flag is set or the dimension key differs, so
        // the reset below runs only in the zero network dimension.
        if (entity.method_37908().field_9236 || !entity.method_37908().method_27983().equals(ModDimensions.ZERO_NETWORK)) {
            return;
        }
        // Reset the conversion timers and the converting flag while inside the zero network dimension.
        this.field_7426 = -1;
        this.field_7424 = -1;
        // The tracked flag is written only when method_7206 reports true, which avoids a data
        // write on every tick for entities that are not converting.
        if (entity.method_7206()) {
            entity.method_5841().method_12778(field_7425, false);
        }
    }

    /**
     * Cancellable so that setReturnValue skips the original body. Elsewhere the original result is
     * returned unchanged.
     */
    @Inject(method = "method_7209()Z", at = @At("HEAD"), cancellable = true)
    private void noConversion(CallbackInfoReturnable<Boolean> cir) {
        if (((class_1642) (Object) this).method_37908().method_27983().equals(ModDimensions.ZERO_NETWORK)) {
            cir.setReturnValue(false);
        }
    }
}
