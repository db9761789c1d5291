// Stand-in for Minecraft's GenericContainerScreenHandler (class_1707), so the mod runs outside the game.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    // rows x 9 container slots first, then the player's 27 main slots and 9 hotbar slots.
    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        method_17359(inventory, rows * 9);
        this.inventory = inventory;
        this.rows = rows;
        inventory.method_5435(playerInventory.field_7546);
        for (int row = 0; row < rows; row++)
            for (int col = 0; col < 9; col++) method_7621(new class_1735(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
        int top = 32 + rows * 18;
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, top + row * 18));
        for (int col = 0; col < 9; col++) method_7621(new class_1735(playerInventory, col, 8 + col * 18, top + 58));
    }

    public int getRows() { return rows; }
    public boolean method_7597(class_1657 a0) { return inventory.method_5443(a0); }

    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 original = slot.method_7677();
        class_1799 copy = original.method_7972();
        int size = rows * 9;
        if (!(index < size ? method_7616(original, size, field_7761.size(), true) : method_7616(original, 0, size, false))) return class_1799.field_8037;
        if (original.method_7960()) slot.method_53512(class_1799.field_8037);
        else slot.method_7668();
        return copy;
    }

    public void method_7595(class_1657 player) {
        super.method_7595(player);
        inventory.method_5432(player);
    }
}
