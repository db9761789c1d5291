// Stand-in for Minecraft's Resource (class_3298), so the mod runs outside the game.
package net.minecraft;

public class class_3298 {
    /** Opens the resource's bytes. */
    public interface Opener {
        java.io.InputStream open() throws java.io.IOException;
    }

    private final Opener opener;

    public class_3298(Opener opener) {
        this.opener = opener;
    }

    public java.io.BufferedReader method_43039() throws java.io.IOException { return new java.io.BufferedReader(new java.io.InputStreamReader(opener.open(), java.nio.charset.StandardCharsets.UTF_8)); }
}
