// Stand-in for Fabric API's PacketByteBufs, so the mod runs outside the game.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;

public final class PacketByteBufs {
    private PacketByteBufs() {
    }

    public static class_2540 create() {
        return new class_2540(Unpooled.buffer());
    }

    public static class_2540 empty() {
        return new class_2540(Unpooled.EMPTY_BUFFER);
    }

    /** A new buffer holding the readable bytes of the given one (its reader index is left alone). */
    public static class_2540 copy(ByteBuf buf) {
        return new class_2540(Unpooled.copiedBuffer(buf));
    }
}
