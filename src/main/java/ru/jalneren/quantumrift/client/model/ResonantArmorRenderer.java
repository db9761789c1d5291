/*
 * Renders two armor sets with per-slot models read from JSON. initialize registers a model layer
 * for each set and armor slot, binds each renderer to its four items, and installs a reload
 * listener that empties the model caches. On each render, the model for the slot is built lazily
 * from the baked layer. It copies the wearer model's state, shows only the parts of that slot, and
 * is drawn twice: once with the base texture and once with the glow texture at a fixed light
 * value.
 */
package ru.jalneren.quantumrift.client.model;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5601;
import net.minecraft.class_572;

import ru.jalneren.quantumrift.ModContent;
import ru.jalneren.quantumrift.QuantumRiftMod;

@Environment(EnvType.CLIENT)
public final class ResonantArmorRenderer implements ArmorRenderer {

    private final String set;
    /**
     * Per-set cache holding up to one model per armor slot. render fills it on first use and the
     * reload listener empties it.
     */
    private final Map<class_1304, class_572<class_1309>> models = new EnumMap<>(class_1304.class);
    private final class_2960 texture;
    private final class_2960 glow;

    private ResonantArmorRenderer(String set) {
        this.set = set;
        // Ids follow the set name; for quantum_resonant they are
        // textures/models/armor/quantum_resonant.png and
        // textures/models/armor/quantum_resonant_glow.png.
        texture = QuantumRiftMod.id("textures/models/armor/" + set + ".png");
        glow = QuantumRiftMod.id("textures/models/armor/" + set + "_glow.png");
    }

    public static void initialize() {
        ResonantArmorRenderer resonant = new ResonantArmorRenderer("quantum_resonant");
        ResonantArmorRenderer transcendent = new ResonantArmorRenderer("transcendent");
        for (ResonantArmorRenderer renderer : List.of(resonant, transcendent)) {
            // Each set gets one layer per armor slot, keyed by set and slot name, for example
            // transcendent_head. render rebuilds the same key with layer(set, key), so both must
            // stay in step.
            for (class_1304 slot : List.of(class_1304.field_6169, class_1304.field_6174,
                    class_1304.field_6172, class_1304.field_6166)) {
                EntityModelLayerRegistry.registerModelLayer(layer(renderer.set, slot),
                        () -> VisualModelData.load(renderer.set + "_" + slot.method_5923()));
            }
        }
        ArmorRenderer.register(resonant,
                ModContent.QUANTUM_RESONANT_HELMET, ModContent.QUANTUM_RESONANT_CHESTPLATE,
                ModContent.QUANTUM_RESONANT_LEGGINGS, ModContent.QUANTUM_RESONANT_BOOTS);
        ArmorRenderer.register(transcendent,
                ModContent.TRANSCENDENT_HELMET, ModContent.TRANSCENDENT_CHESTPLATE,
                ModContent.TRANSCENDENT_LEGGINGS, ModContent.TRANSCENDENT_BOOTS);
        // Models cached before a resource reload would keep the old geometry. Clearing both caches
        // here makes the next render build them again from the newly baked layers.
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(
                new SimpleSynchronousResourceReloadListener() {
                    @Override
                    public class_2960 getFabricId() {
                        return QuantumRiftMod.id("armor_mesh_cache");
                    }

                    @Override
                    public void method_14491(class_3300 manager) {
                        resonant.models.clear();
                        transcendent.models.clear();
                    }
                });
    }

    private static class_5601 layer(String set, class_1304 slot) {
        return new class_5601(QuantumRiftMod.id(set + "_" + slot.method_5923()), "armor");
    }

    @Override
    public void render(class_4587 matrices, class_4597 consumers, class_1799 stack, class_1309 entity,
                       class_1304 slot, int light, class_572<class_1309> contextModel) {
        // Only armor-type slots are handled; any other slot returns without drawing.
        if (slot.method_5925() != class_1304.class_1305.field_6178) {
            return;
        }
        // Built once per slot from the baked layer registered in initialize, then reused on later
        // frames until the next reload.
        class_572<class_1309> model = models.computeIfAbsent(slot, key -> new class_572<>(
                class_310.method_1551().method_31974().method_32072(layer(set, key))));
        // Copies the wearer model's state onto this model, then hides every part. The switch can
        // then show only the parts of the slot: one for the head slot, three for the chest, three
        // for the legs and two for the feet. Any other slot leaves all parts hidden.
        contextModel.method_2818(model);
        model.method_2805(false);
        switch (slot) {
            case field_6169 -> model.field_3398.field_3665 = true;
            case field_6174 -> {
                model.field_3391.field_3665 = true;
                model.field_27433.field_3665 = true;
                model.field_3401.field_3665 = true;
            }
            case field_6172 -> {
                model.field_3391.field_3665 = true;
                model.field_3397.field_3665 = true;
                model.field_3392.field_3665 = true;
            }
            case field_6166 -> {
                model.field_3397.field_3665 = true;
                model.field_3392.field_3665 = true;
            }
            default -> {
            }
        }
        // The base pass goes through Fabric's armor helper with the set texture. The glow pass
        // redraws the same model with a fixed packed light value and untinted color in a layer
        // made from the glow texture.
        ArmorRenderer.renderPart(matrices, consumers, light, stack, model, texture);
        model.method_2828(matrices, consumers.getBuffer(class_1921.method_23026(glow)),
                0xF000F0, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
