// Stand-in for Minecraft's ScreenHandlerType (class_3917), so the mod runs outside the game.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_1707> field_18664 = class_2378.method_10230(class_7923.field_41187, new class_2960("generic_9x1"),
        new class_3917<>((syncId, inv) -> new class_1707(class_3917.field_18664, syncId, inv, new class_1277(9), 1), class_7701.field_40182));

    private final class_3918<T> factory;
    private final class_7699 requiredFeatures;

    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
        this.requiredFeatures = requiredFeatures;
    }

    // Builds the client half of a screen of this type.
    public T create(int syncId, class_1661 playerInventory) { return factory.create(syncId, playerInventory); }
    @Override public String toString() { class_2960 id = class_7923.field_41187.method_10221(this); return id == null ? "ScreenHandlerType" : id.toString(); }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
