package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_1380;
import net.minecraft.class_1588;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.jalneren.quantumrift.entity.NullifierEntity;
import ru.jalneren.quantumrift.world.RiftMobRules;

/**
 * The bow goal of a NullifierEntity fires on its own cadence. Other archers keep the normal one.
 */
@Mixin(class_1380.class)
public abstract class NullifierFireCadenceMixin {
    @Shadow @Final private class_1588 field_6576;
    @Shadow private int field_6575;
    @Shadow private int field_6574;

    /**
     * The goal reads the draw time through this call, so the scaled value both completes the draw
     * sooner and sets the pull of the shot.
     */
    @Redirect(method = "method_6268()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1588;method_6048()I"))
    private int quantumRift$drawProgress(class_1588 actor) {
        int ticks = actor.method_6048();
        return actor instanceof NullifierEntity nullifier ? RiftMobRules.drawProgress(ticks, nullifier.shotPhase()) : ticks;
    }

    /**
     * After every tick the pause before the next draw is held to the short one, taken from the
     * goal's attack interval and the phase of the shot just fired.
     */
    @Inject(method = "method_6268()V", at = @At("RETURN"))
    private void quantumRift$firingPause(CallbackInfo ci) {
        if (!(this.field_6576 instanceof NullifierEntity nullifier)) return;
        int pause = RiftMobRules.nextPause(RiftMobRules.firingPause(this.field_6575), nullifier.shotPhase());
        if (this.field_6574 > pause) this.field_6574 = pause;
    }
}
