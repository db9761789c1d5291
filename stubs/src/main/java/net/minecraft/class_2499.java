// Stand-in for Minecraft's NbtList (class_2499), so the mod runs outside the game.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();

    @Override
    public class_2520 get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        return items.set(index, element);
    }

    /**
     * Elements of any type are accepted here, while Minecraft's NbtList rejects an element whose
     * type differs from the type its elements already have.
     */
    @Override
    public void add(int index, class_2520 element) {
        items.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return items.remove(index);
    }

    public class_2487 method_10602(int index) {
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    public String method_10608(int index) {
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2519 s ? s.method_10714() : "";
    }

    @Override
    public byte method_10711() {
        return 9;
    }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 item : items) {
            copy.add(item.method_10707());
        }
        return copy;
    }
}
