// Stand-in for Minecraft's ItemGroup (class_1761), so the mod runs outside the game.
package net.minecraft;

public class class_1761 {
    final class_2561 displayName;
    final java.util.function.Supplier<class_1799> icon;

    class_1761(class_2561 displayName, java.util.function.Supplier<class_1799> icon) {
        this.displayName = displayName;
        this.icon = icon;
    }

    /**
     * Calls the supplier on every call, where the game's item group builds the icon once and
     * reuses it.
     */
    public class_1799 getIcon() { return icon.get(); }

    private java.util.List<class_1799> entries;

    public void setEntries(java.util.List<class_1799> stacks) { entries = java.util.List.copyOf(stacks); }
    // The tab's stacks: those set by the host, else collected by firing Fabric's modify-entries event for the key it was registered under.
    public java.util.Collection<class_1799> method_47313() {
        if (entries != null) return entries;
        java.util.List<class_1799> out = new java.util.ArrayList<>();
        class_5321<class_1761> key = class_7923.field_44687.getKey(this).orElse(null);
        if (key == null) return out;
        net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(new net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries() {
            @Override public void method_45421(class_1935 item) { super.method_45421(item); out.add(new class_1799(item)); }
        });
        return out;
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private java.util.function.Supplier<class_1799> icon = () -> class_1799.field_8037;

        public class_1761.class_7913 method_47320(java.util.function.Supplier<class_1799> iconSupplier) { this.icon = iconSupplier; return this; }
        public class_1761.class_7913 method_47321(class_2561 a0) { this.displayName = a0; return this; }
        public class_1761 method_47324() { return new class_1761(displayName, icon); }
    }

    public interface class_7704 {
        public void method_45421(class_1935 a0);
    }
}
