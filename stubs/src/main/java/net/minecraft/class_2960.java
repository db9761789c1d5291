// Stand-in for Minecraft's Identifier (class_2960), so the mod runs outside the game.
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        this.namespace = check(namespace, "abcdefghijklmnopqrstuvwxyz0123456789_.-");
        this.path = check(path, "abcdefghijklmnopqrstuvwxyz0123456789_.-/");
    }

    public class_2960(String id) {
        this(id.indexOf(':') <= 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    // Identifiers take only lower-case letters, digits and _ . - (and / in the path).
    private static String check(String part, String allowed) {
        // An invalid character throws IllegalArgumentException in this stub, whereas Minecraft
        // throws its own InvalidIdentifierException; both are RuntimeExceptions, so method_12829
        // still returns null.
        for (int i = 0; i < part.length(); i++) if (allowed.indexOf(part.charAt(i)) < 0) throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + part);
        return part;
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    public static class_2960 method_12829(String id) {
        try {
            return new class_2960(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
