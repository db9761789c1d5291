// Stand-in for Minecraft's ResourceManager (class_3300), so the mod runs outside the game.
package net.minecraft;

/** Resources on the classpath; the first copy there wins. A manager made without a type serves data/ (server data). */
public interface class_3300 {
    default class_3264 getType() { return class_3264.SERVER_DATA; }

    /** The resource with this id (namespace, then path under the type's directory), if one exists. */
    default java.util.Optional<class_3298> getResource(class_2960 id) {
        java.net.URL url = class_3300.class.getClassLoader().getResource(getType().directory + "/" + id.method_12836() + "/" + id.method_12832());
        return url == null ? java.util.Optional.empty() : java.util.Optional.of(new class_3298(url::openStream));
    }

    default class_3298 getResourceOrThrow(class_2960 id) throws java.io.FileNotFoundException {
        return getResource(id).orElseThrow(() -> new java.io.FileNotFoundException(id.toString()));
    }

    /** The classpath's assets/ (client resources) or data/ (server data). */
    static class_6860 classpath(class_3264 type) {
        return new class_6860() {
            @Override
            public class_3264 getType() { return type; }
        };
    }
}
