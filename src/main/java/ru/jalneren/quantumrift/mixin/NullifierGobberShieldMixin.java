/*
 * Rewrites the first List local stored in Gobber's giveProjectileShield so it no longer contains
 * NullifierArrowEntity instances, and the rest of that method works only on the remaining
 * entities. Remapping is off because the target lies outside Minecraft's mapped names.
 */
package ru.jalneren.quantumrift.mixin;

import com.kwpugh.gobber2.util.PlayerSpecialAbilities;

import java.util.List;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import ru.jalneren.quantumrift.entity.NullifierArrowEntity;

@Mixin(value = PlayerSpecialAbilities.class, remap = false)
public abstract class NullifierGobberShieldMixin {
    @ModifyVariable(method = "giveProjectileShield", at = @At("STORE"), ordinal = 0, remap = false)
    private static List<class_1297> retainPiercingBolts(List<class_1297> entities) {
        return entities.stream().filter(entity -> !(entity instanceof NullifierArrowEntity)).toList();
    }
}
