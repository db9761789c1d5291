// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (class_747), so the mod runs outside the game.
package net.minecraft;

public final class class_747 implements class_3908 {
    private final class_3914 baseFactory;
    private final class_2561 name;

    public class_747(class_3914 baseFactory, class_2561 name) {
        this.baseFactory = baseFactory;
        this.name = name;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return baseFactory.createMenu(syncId, playerInventory, player);
    }

    public class_2561 method_5476() { return name; }
}
