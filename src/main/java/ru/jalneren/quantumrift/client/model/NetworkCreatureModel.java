/*
 * Animates a creature model built from a loaded part tree. Each frame it resets every part, then
 * adds walk, idle and head motion to whichever named joints the tree has. AttackModelPose then
 * layers on the attack pose, whose kind is chosen once from the tree's marker parts. The static
 * factories load the part data for each creature kind by name.
 */
package ru.jalneren.quantumrift.client.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_3532;
import net.minecraft.class_5597;
import net.minecraft.class_5607;
import net.minecraft.class_630;

import ru.jalneren.quantumrift.entity.RiftAttackVisuals;

@Environment(EnvType.CLIENT)
public final class NetworkCreatureModel<T extends class_1309> extends class_5597<T> {
    private final class_630 root;
    private final String attackKind;
    /**
     * Joints are looked up once; names absent from a tree are not stored, and rotate ignores them.
     */
    private final Map<String, class_630> joints = new HashMap<>();

    public NetworkCreatureModel(class_630 root) {
        this.root = root;
        this.attackKind = AttackModelPose.kind(root);
        for (String name : List.of("head", "front_left", "back_right", "front_right", "back_left",
                "ring", "ring2", "left_wing", "right_wing", "segment1", "segment2", "jaw")) {
            if (root.method_41919(name)) joints.put(name, root.method_32086(name));
        }
    }

    @Override
    public class_630 method_32008() {
        return root;
    }

    @Override
    public void method_2819(T entity, float limb, float distance, float time, float yaw, float pitch) {
        // Resetting first is required because every rotation below and in AttackModelPose adds to
        // the current angles; without it they would grow every frame.
        root.method_32088().forEach(part -> {
            part.method_41923();
            part.field_37938 = 1F;
            part.field_37939 = 1F;
            part.field_37940 = 1F;
        });
        // Opposite diagonal legs swing in antiphase with amplitude scaled by distance, so at 0 the
        // legs stay still.
        float walk = class_3532.method_15362(limb * 0.6662F) * 0.65F * distance;
        float pulse = class_3532.method_15374(time * 0.12F) * 0.09F;
        // Head angles arrive in degrees and are converted to radians.
        rotate("head", pitch * 0.017453292F, yaw * 0.017453292F, 0F);
        rotate("front_left", walk, 0F, 0F);
        rotate("back_right", walk, 0F, 0F);
        rotate("front_right", -walk, 0F, 0F);
        rotate("back_left", -walk, 0F, 0F);
        rotate("ring", 0F, time * 0.025F, 0F);
        rotate("ring2", time * 0.018F, 0F, 0F);
        rotate("left_wing", 0F, 0F, pulse);
        rotate("right_wing", 0F, 0F, -pulse);
        rotate("segment1", 0F, pulse, 0F);
        rotate("segment2", 0F, -pulse, 0F);
        // The jaw idles with a small oscillation and opens further by half the hand-swing
        // progress.
        rotate("jaw", class_3532.method_15374(time * 0.18F) * 0.05F + field_3447 * 0.5F, 0F, 0F);
        AttackModelPose.apply(root, attackKind, RiftAttackVisuals.strength(entity, time));
    }

    private void rotate(String name, float p, float y, float r) {
        class_630 joint = joints.get(name);
        if (joint != null) {
            joint.field_3654 += p;
            joint.field_3675 += y;
            joint.field_3674 += r;
        }
    }

    public static class_5607 leech() { return VisualModelData.load("energy_leech"); }
    public static class_5607 hunter() { return VisualModelData.load("phase_hunter"); }
    public static class_5607 nullifier() { return VisualModelData.load("nullifier"); }
    public static class_5607 sentinel() { return VisualModelData.load("rift_sentinel"); }
    public static class_5607 architect() { return VisualModelData.load("rift_architect"); }
    public static class_5607 singularity() { return VisualModelData.load("singularity_heart"); }
}
