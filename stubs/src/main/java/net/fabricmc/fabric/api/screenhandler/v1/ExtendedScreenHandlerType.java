// Stand-in for Fabric API's ExtendedScreenHandlerType, so the mod runs outside the game.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_3917;
import net.minecraft.class_7701;

public class ExtendedScreenHandlerType<T extends class_1703> extends class_3917<T> {
    private final ExtendedFactory<T> factory;

    public ExtendedScreenHandlerType(ExtendedFactory<T> factory) {
        super((syncId, inventory) -> {
            throw new UnsupportedOperationException("An extended screen handler needs its opening buffer: create(syncId, inventory, buf)");
        }, class_7701.field_40182);
        this.factory = factory;
    }

    /** Builds the client half from the buffer the server's ExtendedScreenHandlerFactory wrote. */
    public T create(int syncId, class_1661 inventory, class_2540 buf) {
        return factory.create(syncId, inventory, buf);
    }

    @FunctionalInterface
    public interface ExtendedFactory<T extends class_1703> {
        T create(int syncId, class_1661 inventory, class_2540 buf);
    }
}
