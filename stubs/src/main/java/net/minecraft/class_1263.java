// Stand-in for Minecraft's Inventory (class_1263), so the mod runs outside the game.
package net.minecraft;

public interface class_1263 {
    public void method_5431();
    public default void method_5432(class_1657 a0) { }
    public class_1799 method_5434(int a0, int a1);
    public default void method_5435(class_1657 a0) { }
    public default boolean method_5437(int a0, class_1799 a1) { return true; }
    public class_1799 method_5438(int a0);
    public int method_5439();
    public class_1799 method_5441(int a0);
    public boolean method_5442();
    public boolean method_5443(class_1657 a0);
    public void method_5447(int a0, class_1799 a1);
    public void method_5448();
    public default int getMaxCountPerStack() { return 64; }
    // A block entity's inventory is usable while it is still the block entity at its position and the player is within 8 blocks of its centre.
    public static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        class_1937 world = blockEntity.method_10997();
        return world != null && world.method_8321(blockEntity.method_11016()) == blockEntity && player.method_5707(blockEntity.method_11016().method_46558()) <= 64.0;
    }
}
