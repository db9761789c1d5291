// Stand-in for Minecraft's Structure (class_3195), so the mod runs outside the game.
package net.minecraft;

public abstract class class_3195 {
    protected final class_7302 config;

    protected class_3195(class_7302 config) {
        this.config = config;
    }

    protected abstract java.util.Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context);
    public abstract class_7151<?> method_41618();
    /**
     * The constructor is ignored and the codec is empty, unlike Minecraft, whose codec decodes the
     * config and builds the structure with it.
     */
    public static <S extends class_3195> com.mojang.serialization.Codec<S> method_42699(java.util.function.Function<class_3195.class_7302, S> constructor) { return new com.mojang.serialization.Codec<S>() { }; }

    public record class_7149(class_2794 comp_562, class_7138 comp_564, class_3485 comp_565, class_2919 comp_566, class_1923 comp_568, class_5539 comp_569) {
    }

    public record class_7150(class_2338 position, java.util.function.Consumer<class_6626> generator) {
    }

    public static class class_7302 {
    }
}
