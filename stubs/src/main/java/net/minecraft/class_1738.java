// Stand-in for Minecraft's ArmorItem (class_1738), so the mod runs outside the game.
package net.minecraft;

/**
 * Keeps no armor attributes and is not equipped on use, unlike the game's armor item.
 */
public class class_1738 extends class_1792 {
    private final class_8051 type;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings.maxDamage > 0 ? settings : settings.maxDamage(material.method_48402(type)));
        this.type = type;
    }

    public class_1304 method_7685() { return type.method_48399(); }
    public class_1738.class_8051 method_48398() { return type; }

    public enum class_8051 {
        field_41934(class_1304.field_6169), field_41935(class_1304.field_6174), field_41936(class_1304.field_6172), field_41937(class_1304.field_6166);

        private final class_1304 slot;

        class_8051(class_1304 slot) {
            this.slot = slot;
        }

        public class_1304 method_48399() { return slot; }
    }
}
