/*
 * Defines two armor materials whose stats come from per-slot tables. Durability is the base value
 * at the slot's index times the material's multiplier, and protection is read from the material's
 * own array at the same index.
 */
package ru.jalneren.quantumrift;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public enum ModArmorMaterial implements class_1741 {
    RESONANT("quantum_resonant", 55, new int[] {4, 7, 9, 4}, 22, 4f, 0.2f),
    TRANSCENDENT("transcendent", 80, new int[] {6, 10, 12, 6}, 30, 7f, 0.35f);

    /**
     * Indexed by the slot index from method_5927, like each protection array; RESONANT at index 1
     * gets 15 × 55 = 825 durability and TRANSCENDENT at index 0 gets 13 × 80 = 1040.
     */
    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};

    private final String name;
    private final int multiplier;
    private final int[] protection;
    private final int enchantability;
    private final float toughness;
    private final float knockbackResistance;

    ModArmorMaterial(String name, int multiplier, int[] protection, int enchantability, float toughness, float knockbackResistance) {
        this.name = name;
        this.multiplier = multiplier;
        this.protection = protection;
        this.enchantability = enchantability;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override public int method_48402(class_1738.class_8051 type) { return BASE_DURABILITY[type.method_48399().method_5927()] * multiplier; }
    @Override public int method_48403(class_1738.class_8051 type) { return protection[type.method_48399().method_5927()]; }
    @Override public int method_7699() { return enchantability; }
    @Override public class_3414 method_7698() { return class_3417.field_21866; }
    @Override public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_22020); }
    /**
     * Prefixes the mod namespace, giving for example ozzz_quantum_rift:quantum_resonant.
     */
    @Override public String method_7694() { return QuantumRiftMod.MOD_ID + ":" + name; }
    @Override public float method_7700() { return toughness; }
    @Override public float method_24355() { return knockbackResistance; }
}
