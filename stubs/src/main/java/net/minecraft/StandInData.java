// Stand-in helper (no Minecraft counterpart): reads the mod's data/<namespace>/<folder>/*.json from the classpath with gson.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/**
 * Reads the mod's JSON data straight from the classpath, from folders and jars alike. load walks
 * every data directory for one folder's files, keys them ns:path ordered by their text, and keeps
 * the first copy it finds. tag merges a tag's values from every copy and follows each "#"
 * reference once, so cycles stop.
 */
public final class StandInData {
    private StandInData() {}

    /** Every data/<ns>/<folder>/<path>.json on the classpath, by id ns:path (first copy wins). */
    public static Map<class_2960, JsonObject> load(String folder) {
        Map<class_2960, JsonObject> out = new TreeMap<>(Comparator.comparing(Object::toString));
        try {
            for (URL url : Collections.list(loader().getResources("data"))) {
                try (FileSystem fs = url.getProtocol().equals("jar") ? openJar(url) : null) {
                    Path data = fs == null ? Paths.get(url.toURI()) : fs.getPath("/data");
                    if (!Files.isDirectory(data)) continue;
                    try (var namespaces = Files.list(data)) {
                        for (Path ns : (Iterable<Path>) namespaces::iterator) {
                            Path dir = ns.resolve(folder);
                            if (!Files.isDirectory(dir)) continue;
                            try (var files = Files.walk(dir)) {
                                for (Path f : (Iterable<Path>) files::iterator) {
                                    String rel = dir.relativize(f).toString().replace('\\', '/');
                                    if (!rel.endsWith(".json")) continue;
                                    class_2960 id = new class_2960(name(ns), rel.substring(0, rel.length() - 5));
                                    if (!out.containsKey(id)) try (InputStream in = Files.newInputStream(f)) { out.put(id, parse(in).getAsJsonObject()); }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("reading data/*/" + folder + " from the classpath", e);
        }
        return out;
    }

    /** Ids listed by tag data/<ns>/tags/<registry>/<path>.json in every copy on the classpath ("#tag" entries followed). */
    public static Set<class_2960> tag(String registry, class_2960 tag) {
        Set<class_2960> out = new LinkedHashSet<>();
        collect(registry, tag, out, new HashSet<>());
        return out;
    }

    private static void collect(String registry, class_2960 tag, Set<class_2960> out, Set<class_2960> seen) {
        if (!seen.add(tag)) return;
        String path = "data/" + tag.method_12836() + "/tags/" + registry + "/" + tag.method_12832() + ".json";
        try {
            for (URL url : Collections.list(loader().getResources(path))) {
                try (InputStream in = url.openStream()) {
                    for (JsonElement e : parse(in).getAsJsonObject().getAsJsonArray("values")) {
                        String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (id.startsWith("#")) collect(registry, new class_2960(id.substring(1)), out, seen);
                        else out.add(new class_2960(id));
                    }
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException("reading " + path, ex);
        }
    }

    // A jar on the classpath as a file system of its own (a copy, so closing it leaves any other user's open).
    private static FileSystem openJar(URL url) throws Exception {
        String s = url.toString();
        return FileSystems.newFileSystem(Paths.get(new java.net.URI(s.substring(4, s.indexOf("!/")))), (ClassLoader) null);
    }

    private static String name(Path p) { String s = p.getFileName().toString(); return s.endsWith("/") ? s.substring(0, s.length() - 1) : s; }

    private static JsonElement parse(InputStream in) { return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)); }

    private static ClassLoader loader() { return StandInData.class.getClassLoader(); }
}
