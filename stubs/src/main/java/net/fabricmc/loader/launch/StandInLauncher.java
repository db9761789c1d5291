// Stand-in for Fabric Loader's launch: reads fabric.mod.json, calls the mod's entrypoints in the stand-in host.
package net.fabricmc.loader.launch;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class StandInLauncher {
    private static final String[][] ENTRYPOINTS = {{"main", "onInitialize"}, {"client", "onInitializeClient"}, {"rei_client", null}};

    private StandInLauncher() {
    }

    public static JsonObject modJson() throws Exception {
        try (InputStream in = StandInLauncher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json is not on the classpath");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws Exception {
        JsonObject mod = modJson();
        System.out.println("Loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        List<String> missing = new ArrayList<>();
        for (String[] kind : ENTRYPOINTS) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind[0])) {
                try {
                    Class.forName(name.getAsString());
                } catch (ClassNotFoundException | LinkageError e) {
                    missing.add(kind[0] + " entrypoint " + name.getAsString() + " (" + e + ")");
                }
            }
        }
        if (!missing.isEmpty()) {
            missing.forEach(m -> System.out.println("Missing from the build: " + m));
            System.exit(1);
        }
    }
}
