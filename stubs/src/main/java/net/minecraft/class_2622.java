// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (class_2622), so the mod runs outside the game.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    private final class_2487 nbt;

    private class_2622(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_2622 method_38585(class_2586 a0) { return new class_2622(a0.method_16887()); }
    public class_2487 getNbt() { return nbt; }
}
