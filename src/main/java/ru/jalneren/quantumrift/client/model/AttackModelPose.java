/*
 * Adds an attack pose on top of a creature model's current pose. kind picks a creature kind from
 * the first marker child it finds in the part tree. apply then nudges named parts by fixed angles
 * scaled by an attack strength. Rotations and root offsets are added to the existing values, so
 * the tree must be reset to its base pose before each call or the pose accumulates.
 * NetworkCreatureModel calls apply last in its per-frame pose update.
 */
package ru.jalneren.quantumrift.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public final class AttackModelPose {
    private AttackModelPose() {}

    /**
     * Checks run in order, so a tree with several markers takes the first match; a tree with none
     * of these markers is treated as a sentinel.
     */
    public static String kind(class_630 root) {
        if (root.method_41919("spine0")) return "leech";
        if (root.method_41919("carapace0")) return "singularity";
        if (root.method_41919("robe0")) return "architect";
        if (root.method_41919("thorn0")) return "nullifier";
        if (root.method_41919("segment1")) return "hunter";
        return "sentinel";
    }

    /**
     * s is the attack strength and is clamped to 0..1, so at s = 0.5 the leech jaw rotates by -0.4
     * radians. Unknown kinds leave the model untouched.
     */
    public static void apply(class_630 root, String kind, float s) {
        s = Math.max(0F, Math.min(1F, s));
        if (s == 0F) return;
        switch (kind) {
            case "leech" -> {
                rotate(root, "jaw", -0.8F * s, 0F, 0F);
                rotate(root, "head", 0.25F * s, 0F, 0F);
                // Shifts the whole model through the root's pivot, by 2 units at full strength.
                root.field_3655 -= 2F * s;
            }
            case "hunter" -> {
                rotate(root, "front_left", -1.1F * s, 0F, -0.15F * s);
                rotate(root, "front_right", -0.6F * s, 0F, 0.15F * s);
                rotate(root, "head", 0.3F * s, 0F, 0F);
                rotate(root, "jaw", 0.6F * s, 0F, 0F);
                root.field_3655 -= 3F * s;
            }
            case "sentinel" -> {
                rotate(root, "front_right", -1.6F * s, 0F, -0.3F * s);
                rotate(root, "front_left", -0.6F * s, 0F, 0.15F * s);
                rotate(root, "head", 0.18F * s, 0F, 0F);
            }
            case "nullifier" -> {
                rotate(root, "ring", 0F, 1.6F * s, 0F);
                rotate(root, "ring2", -1.6F * s, 0F, 0F);
                root.field_3655 += 1.5F * s;
                scale(root, "core", 1F + 0.2F * s);
            }
            case "architect" -> {
                rotate(root, "left_wing", -0.75F * s, 0F, -0.5F * s);
                rotate(root, "right_wing", -0.75F * s, 0F, 0.5F * s);
                rotate(root, "ring", 0F, 1.3F * s, 0F);
                rotate(root, "head", -0.2F * s, 0F, 0F);
            }
            case "singularity" -> {
                rotate(root, "jaw", 0.85F * s, 0F, 0F);
                rotate(root, "ring", 0F, 1.5F * s, 0F);
                rotate(root, "ring2", -1.2F * s, 0F, 0F);
                scale(root, "core", 1F + 0.22F * s);
            }
            default -> {}
        }
    }

    /**
     * Angles are added to pitch, yaw and roll, and parts missing from this tree are skipped
     * without error.
     */
    private static void rotate(class_630 root, String name, float p, float y, float r) {
        if (root.method_41919(name)) {
            class_630 part = root.method_32086(name);
            part.field_3654 += p;
            part.field_3675 += y;
            part.field_3674 += r;
        }
    }

    /**
     * Unlike rotate, this overwrites the scale on all three axes instead of adding to it.
     */
    private static void scale(class_630 root, String name, float scale) {
        if (root.method_41919(name)) {
            class_630 part = root.method_32086(name);
            part.field_37938 = scale;
            part.field_37939 = scale;
            part.field_37940 = scale;
        }
    }
}
