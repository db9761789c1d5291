// Stand-in for Minecraft's ModelPartData (class_5610), so the mod runs outside the game.
package net.minecraft;

/** A part's cuboids and transform, and its named children (a child added again under the same name replaces the old one). */
public class class_5610 {
    private final class_5606 builder;
    private final class_5603 transform;
    private final java.util.Map<String, class_5610> children = new java.util.LinkedHashMap<>();

    class_5610(class_5606 builder, class_5603 transform) {
        this.builder = builder;
        this.transform = transform;
    }

    public class_5610 method_32117(String a0, class_5606 a1, class_5603 a2) { class_5610 child = new class_5610(a1, a2); children.put(a0, child); return child; }

    class_630 createPart() {
        java.util.Map<String, class_630> parts = new java.util.LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.createPart()));
        return new class_630(builder.cuboids.size(), parts, transform);
    }
}
