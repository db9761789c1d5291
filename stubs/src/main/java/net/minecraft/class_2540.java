// Stand-in for Minecraft's PacketByteBuf (class_2540), so the mod runs outside the game.
package net.minecraft;

import java.nio.charset.StandardCharsets;

// Reads back exactly what was written, over netty's bytes. Strings are a VarInt byte length then UTF-8.
public class class_2540 extends io.netty.buffer.DuplicatedByteBuf {
    public class_2540(io.netty.buffer.ByteBuf parent) {
        super(parent);
    }

    public class_2540 method_10804(int a0) {
        while ((a0 & ~0x7F) != 0) { writeByte(a0 & 0x7F | 0x80); a0 >>>= 7; }
        writeByte(a0);
        return this;
    }
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }
    public class_2540 method_10788(String a0, int a1) {
        // Only the character count is checked here, while Minecraft's PacketByteBuf also rejects a
        // UTF-8 encoding longer than its byte limit for that maximum.
        if (a0.length() > a1) throw new IllegalArgumentException("String too big (was " + a0.length() + " characters, max " + a1 + ")");
        byte[] bytes = a0.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        writeBytes(bytes);
        return this;
    }
    public String method_10800(int a0) {
        int length = method_10816();
        if (length < 0 || length > a0 * 4) throw new IllegalStateException("The received encoded string buffer length is invalid: " + length + " (max " + a0 * 4 + ")");
        if (length > readableBytes()) throw new IndexOutOfBoundsException("String of " + length + " bytes but only " + readableBytes() + " readable");
        String s = toString(readerIndex(), length, StandardCharsets.UTF_8);
        skipBytes(length);
        if (s.length() > a0) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + a0 + ")");
        return s;
    }
    public class_2540 method_10797(java.util.UUID a0) { writeLong(a0.getMostSignificantBits()); writeLong(a0.getLeastSignificantBits()); return this; }
    public java.util.UUID method_10790() { return new java.util.UUID(readLong(), readLong()); }
    public class_2540 method_10807(class_2338 a0) { writeLong(a0.method_10063()); return this; }
    public class_2338 method_10811() { return class_2338.method_10092(readLong()); }
    public class_2540 method_52940(double a0) { writeDouble(a0); return this; }
    public class_2540 method_52941(float a0) { writeFloat(a0); return this; }
    public class_2540 method_52964(boolean a0) { writeBoolean(a0); return this; }
    public class_2540 method_52997(int a0) { writeByte(a0); return this; }
}
