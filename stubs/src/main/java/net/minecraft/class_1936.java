// Stand-in for Minecraft's WorldAccess (class_1936), so the mod runs outside the game.
package net.minecraft;

public interface class_1936 extends class_1922 {
    public <T extends class_1297> java.util.List<T> method_8390(Class<T> type, class_238 box, java.util.function.Predicate<? super T> predicate);
    public void method_8396(class_1657 a0, class_2338 a1, class_3414 a2, class_3419 a3, float a4, float a5);
    public class_1266 method_8404(class_2338 a0);
    public class_1267 method_8407();
    public class_5819 method_8409();
    public net.minecraft.server.MinecraftServer method_8503();
    public boolean method_8587(class_1297 a0, class_238 a1);
    public class_1657 method_8604(double x, double y, double z, double maxDistance, java.util.function.Predicate<class_1297> targetPredicate);
    public class_2784 method_8621();
    public int method_8624(class_2902.class_2903 a0, int a1, int a2);
    public boolean method_8649(class_1297 a0);
    public boolean method_8652(class_2338 a0, class_2680 a1, int a2);
    public boolean method_17892(class_1297 a0);
    public <T extends class_1297> java.util.List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, java.util.function.Predicate<? super T> predicate);
    public java.util.List<? extends class_1657> method_18456();
    public boolean method_22347(class_2338 a0);
    public class_2791 method_22350(class_2338 a0);
    public class_5455 method_30349();
}
