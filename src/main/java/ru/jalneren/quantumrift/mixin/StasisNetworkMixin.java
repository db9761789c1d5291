/*
 * Rewrites the incoming movement packets handled by class_3244 for a player whom RiftCombat.frozen
 * reports as frozen. Packets from any other player pass through unchanged.
 */
package ru.jalneren.quantumrift.mixin;

import net.minecraft.class_2828;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import ru.jalneren.quantumrift.entity.RiftCombat;

@Mixin(class_3244.class)
public abstract class StasisNetworkMixin {
    @Shadow
    public class_3222 field_14140;

    // A frozen player's movement packet is replaced by a look-only packet, so only rotation is applied.
    @ModifyVariable(method = "method_12063(Lnet/minecraft/class_2828;)V", at = @At("HEAD"), argsOnly = true)
    private class_2828 stopPosition(class_2828 packet) {
        if (!RiftCombat.frozen(this.field_14140)) {
            return packet;
        }
        // The packet is rebuilt with rotation only: each angle comes from the packet, with the
        // entity's current value passed as the argument. The on-ground flag is read from
        // field_14140 and not from the packet.
        return new class_2828.class_2831(packet.method_12271(this.field_14140.method_36454()), packet.method_12270(this.field_14140.method_36455()), this.field_14140.method_24828());
    }
}
