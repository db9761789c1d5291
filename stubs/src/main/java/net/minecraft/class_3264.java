// Stand-in for Minecraft's ResourceType (class_3264), so the mod runs outside the game.
package net.minecraft;

public enum class_3264 {
    field_14188("assets"), SERVER_DATA("data");

    private final String directory;

    class_3264(String directory) {
        this.directory = directory;
    }

    public String getDirectory() { return directory; }

    /** Every classpath copy of <directory>/<namespace>/<path>, in classpath order. */
    public java.util.List<class_3298> findAll(class_2960 id) {
        String name = directory + "/" + id.method_12836() + "/" + id.method_12832();
        ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : class_3264.class.getClassLoader();
        try {
            return java.util.Collections.list(loader.getResources(name)).stream().map(url -> new class_3298(url::openStream)).toList();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
