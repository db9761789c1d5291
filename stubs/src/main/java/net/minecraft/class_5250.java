// Stand-in for Minecraft's MutableText (class_5250), so the mod runs outside the game.
package net.minecraft;

// A literal or a translation key with its arguments, then appended siblings; formatting is not applied.
public class class_5250 implements class_2561 {
    final String literal;
    final String key;
    final Object[] args;
    final java.util.List<class_2561> siblings = new java.util.ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(literal != null ? literal : key + (args.length == 0 ? "" : java.util.Arrays.toString(args)));
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }

    @Override public boolean equals(Object o) { return o instanceof class_5250 t && java.util.Objects.equals(t.literal, literal) && java.util.Objects.equals(t.key, key) && java.util.Arrays.equals(t.args, args) && t.siblings.equals(siblings); }
    @Override public int hashCode() { return java.util.Objects.hash(literal, key, java.util.Arrays.hashCode(args), siblings); }

    public class_5250 method_10852(class_2561 a0) { siblings.add(a0); return this; }
    public class_5250 method_27692(class_124 a0) { return this; }
}
