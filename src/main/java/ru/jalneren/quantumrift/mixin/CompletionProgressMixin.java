/*
 * After method_12878 on class_2985 returns, passes the shadowed player field_13391 and the entry
 * to CompletionAchievements.changed, but only when the call returned true; false results pass
 * through with no callback.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.jalneren.quantumrift.CompletionAchievements;

@Mixin(class_2985.class)
public abstract class CompletionProgressMixin {
    @Shadow private class_3222 field_13391;

    @Inject(method = "method_12878(Lnet/minecraft/class_8779;Ljava/lang/String;)Z", at = @At("RETURN"))
    private void quantumRift$completionCheck(class_8779 entry, String criterion, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValueZ()) CompletionAchievements.changed(field_13391, entry);
    }
}
