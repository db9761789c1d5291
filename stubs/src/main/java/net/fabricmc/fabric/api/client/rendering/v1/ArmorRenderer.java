// Stand-in for Fabric API's ArmorRenderer, so the mod runs outside the game.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_4608;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;

@FunctionalInterface
public interface ArmorRenderer {
    /**
     * Silently replaces an item's renderer; Fabric API throws if one is already registered.
     */
    static void register(ArmorRenderer renderer, class_1935... items) {
        for (class_1935 item : items) ArmorRendererStore.RENDERERS.put(item.method_8389(), renderer);
    }

    /**
     * Ignores the stack and draws no glint, unlike Fabric API.
     */
    static void renderPart(class_4587 matrices, class_4597 vertexConsumers, int light, class_1799 stack, class_3879 model, class_2960 texture) {
        model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.standInArmor(texture)), light, class_4608.field_21444, 1, 1, 1, 1);
    }

    static ArmorRenderer standInGet(class_1792 item) {
        return ArmorRendererStore.RENDERERS.get(item);
    }

    void render(class_4587 matrices, class_4597 vertexConsumers, class_1799 stack, class_1309 entity, class_1304 slot, int light,
                class_572<class_1309> contextModel);
}
