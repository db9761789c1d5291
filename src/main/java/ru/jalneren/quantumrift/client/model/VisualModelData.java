/*
 * Reads visual_models/<name>.json from the mod's namespace and turns it into a model definition
 * textured on a 256 by 256 sheet. Each entry of the top-level parts array is added under the root.
 * add recurses through children, so the JSON nesting becomes the part hierarchy. Any read or parse
 * failure is rethrown as IllegalStateException naming the resource id.
 */
package ru.jalneren.quantumrift.client.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;

import ru.jalneren.quantumrift.QuantumRiftMod;

@Environment(EnvType.CLIENT)
public final class VisualModelData {

    private VisualModelData() {
    }

    public static class_5607 load(String name) {
        class_2960 id = QuantumRiftMod.id("visual_models/" + name + ".json");
        // The file comes from the client's resource manager, so load needs the client instance; a
        // missing file throws and is wrapped below.
        try (Reader reader = class_310.method_1551().method_1478().getResourceOrThrow(id).method_43039()) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            class_5609 data = new class_5609();
            for (JsonElement serialized : json.getAsJsonArray("parts")) {
                add(data.method_32111(), serialized.getAsJsonObject());
            }
            return class_5607.method_32110(data, 256, 256);
        } catch (IOException | RuntimeException exception) {
            throw new IllegalStateException("Invalid visual model " + id, exception);
        }
    }

    private static void add(class_5610 parent, JsonObject node) {
        class_5606 builder = class_5606.method_32108();
        for (JsonElement serialized : node.getAsJsonArray("boxes")) {
            JsonObject box = serialized.getAsJsonObject();
            int material = box.get("material").getAsInt();
            JsonArray shape = box.getAsJsonArray("box");
            // The material picks the UV origin among 128 by 128 quadrants: 0 gives (0,0), 1 gives
            // (128,0), 2 gives (0,128) and 3 gives (128,128).
            builder.method_32101(material % 2 * 128, material / 2 * 128)
                    .method_32097(f(shape, 0), f(shape, 1), f(shape, 2),
                            f(shape, 3), f(shape, 4), f(shape, 5));
        }
        JsonArray pivot = node.getAsJsonArray("pivot");
        JsonArray rotation = node.getAsJsonArray("rotation");
        // Pivot and rotation each need three floats and are required; only children may be absent.
        class_5610 child = parent.method_32117(node.get("name").getAsString(), builder,
                class_5603.method_32091(f(pivot, 0), f(pivot, 1), f(pivot, 2),
                        f(rotation, 0), f(rotation, 1), f(rotation, 2)));
        if (node.has("children")) {
            for (JsonElement serialized : node.getAsJsonArray("children")) {
                add(child, serialized.getAsJsonObject());
            }
        }
    }

    /**
     * An index past the end of the array throws, and load's handler reports the failure.
     */
    private static float f(JsonArray array, int index) {
        return array.get(index).getAsFloat();
    }
}
