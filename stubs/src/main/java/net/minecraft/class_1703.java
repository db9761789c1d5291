// Stand-in for Minecraft's ScreenHandler (class_1703), so the mod runs outside the game.
package net.minecraft;

public abstract class class_1703 {
    public class_2371<class_1735> field_7761;
    public int field_7763;

    private final class_3917<?> type;
    private final java.util.List<class_3913> properties = new java.util.ArrayList<>();
    private class_1799 cursor = class_1799.field_8037;
    private class_1703 client;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
        this.field_7761 = new class_2371<>(new java.util.ArrayList<>(), null);
    }

    public class_3917<?> method_17358() { return type; }
    public class_1735 getSlot(int index) { return field_7761.get(index); }
    public class_1799 method_34255() { return cursor; }
    public abstract boolean method_7597(class_1657 player);
    public abstract class_1799 method_7601(class_1657 player, int slot);

    protected class_1735 method_7621(class_1735 slot) { slot.field_7874 = field_7761.size(); field_7761.add(slot); return slot; }
    protected void method_17360(class_3913 data) { properties.add(data); }
    public static void method_17359(class_1263 inventory, int expectedSize) { if (inventory.method_5439() < expectedSize) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize); }
    public static void method_17361(class_3913 data, int expectedCount) { if (data.method_17389() < expectedCount) throw new IllegalArgumentException("Container data count " + data.method_17389() + " is smaller than expected " + expectedCount); }

    // The host links the client half built through the screen type; updates then copy slots, properties (as the game's
    // packet carries them: a short, read back sign-extended) and cursor across.
    public void linkClient(class_1703 clientHalf) { client = clientHalf; method_7623(); }
    public void method_7623() {
        // With no linked half nothing happens, whereas the game sends the changes to the player's
        // client.
        if (client == null) return;
        for (int i = 0; i < Math.min(field_7761.size(), client.field_7761.size()); i++) {
            class_1735 from = field_7761.get(i), to = client.field_7761.get(i);
            if (from.inventory != to.inventory && !class_1799.areEqual(from.method_7677(), to.method_7677())) to.inventory.method_5447(to.index, from.method_7677().method_7972());
        }
        for (int i = 0; i < Math.min(properties.size(), client.properties.size()); i++) {
            class_3913 from = properties.get(i), to = client.properties.get(i);
            for (int j = 0; j < Math.min(from.method_17389(), to.method_17389()); j++) to.method_17391(j, (short) from.method_17390(j));
        }
        client.cursor = cursor.method_7972();
    }

    // Moves stack into slots [start, end): first onto matching stacks, then into the first empty slot that accepts it.
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            if (pass == 0 && !stack.isStackable()) continue;
            for (int k = 0; k < endIndex - startIndex && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - k : startIndex + k);
                class_1799 current = slot.method_7677();
                if (pass == 0 && !current.method_7960() && class_1799.canCombine(current, stack)) {
                    int n = Math.min(stack.method_7947(), slot.getMaxItemCount(current) - current.method_7947());
                    if (n > 0) { stack.method_7934(n); current.increment(n); slot.method_7668(); moved = true; }
                } else if (pass == 1 && current.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7971(Math.min(stack.method_7947(), slot.getMaxItemCount(stack))));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    // PICKUP: left button moves whole stacks between cursor and slot (merging or swapping), right button halves or places one; slot -999 drops the cursor.
    // QUICK_MOVE: quickMove repeated while it keeps moving the same item.
    public void method_7593(int slotIndex, int button, class_1713 action, class_1657 player) {
        if (action == class_1713.field_7794) {
            if (slotIndex < 0 || slotIndex >= field_7761.size() || !field_7761.get(slotIndex).method_7674(player)) return;
            class_1799 moved = method_7601(player, slotIndex);
            // The cap of 64 repeats exists only in this stub; the game's loop keeps going until
            // the slot stops yielding the same item.
            for (int guard = 0; !moved.method_7960() && class_1799.areItemsEqual(field_7761.get(slotIndex).method_7677(), moved) && guard < 64; guard++) moved = method_7601(player, slotIndex);
            return;
        }
        // Every other action is ignored, whereas the game also handles hotbar swaps, throws,
        // cloning, drag splitting and double-click collecting.
        if (action != class_1713.field_7790) return;
        if (slotIndex == -999) {
            if (!cursor.method_7960()) player.method_7328(button == 0 ? cursor : cursor.method_7971(1), true);
            if (button == 0) cursor = class_1799.field_8037;
        } else if (slotIndex >= 0 && slotIndex < field_7761.size()) {
            class_1735 slot = field_7761.get(slotIndex);
            class_1799 inSlot = slot.method_7677();
            if (inSlot.method_7960()) {
                if (!cursor.method_7960() && slot.method_7680(cursor)) slot.insertStack(cursor, button == 0 ? cursor.method_7947() : 1);
            } else if (slot.method_7674(player)) {
                if (cursor.method_7960()) cursor = slot.takeStack(button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2);
                else if (slot.method_7680(cursor)) {
                    if (class_1799.canCombine(inSlot, cursor)) slot.insertStack(cursor, button == 0 ? cursor.method_7947() : 1);
                    else if (cursor.method_7947() <= slot.getMaxItemCount(cursor)) { class_1799 old = inSlot; slot.method_53512(cursor); cursor = old; }
                } else if (class_1799.canCombine(inSlot, cursor) && inSlot.method_7947() + cursor.method_7947() <= cursor.getMaxCount()) {
                    cursor.increment(slot.takeStack(inSlot.method_7947()).method_7947());
                }
            }
            slot.method_7668();
        }
        if (cursor.method_7960()) cursor = class_1799.field_8037;
    }

    // Whatever is on the cursor goes back to the player, or is dropped.
    public void method_7595(class_1657 player) {
        // This runs for any player, alive or not, whereas the game returns the cursor only for
        // server players, dropping it when they are dead or disconnected.
        if (cursor.method_7960()) return;
        class_1799 left = cursor;
        cursor = class_1799.field_8037;
        if (!player.method_31548().method_7394(left) && !left.method_7960()) player.method_7328(left, false);
    }
}
