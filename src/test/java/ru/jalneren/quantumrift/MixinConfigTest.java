/*
 * Cross-checks a Mixin JSON config against the compiled classes beside it. The test first requires
 * the names in the config's mixins and client arrays to equal exactly the top-level classes under
 * the config's package directory. It then hands each name to check, which parses the class with
 * ASM. check compares @Shadow members, @Accessor return types, injector method references and @At
 * targets with what reflection finds on the target class.
 */
package ru.jalneren.quantumrift;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.*;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;

/** The stand-in applies no mixin: each one listed is read from its class file and its targets looked up by reflection. */
class MixinConfigTest {
    @Test
    void everyConfiguredMixinNamesOnlyMembersItsTargetHolds() throws Exception {
        JsonObject config;
        try (InputStream in = getClass().getResourceAsStream("/ozzz_quantum_rift.mixins.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String pkg = config.get("package").getAsString();
        Set<String> listed = new TreeSet<>();
        for (String side : List.of("mixins", "client")) config.getAsJsonArray(side).forEach(e -> listed.add(e.getAsString()));
        Path dir = Path.of(getClass().getResource("/" + pkg.replace('.', '/')).toURI());
        try (Stream<Path> files = Files.walk(dir)) {
            // Each walked path becomes a dotted name once the six-character .class suffix is cut,
            // so accessor/FooAccessor.class gives accessor.FooAccessor; names with $ and non-class
            // entries are dropped.
            assertEquals(files.map(p -> dir.relativize(p).toString()).filter(n -> n.endsWith(".class") && !n.contains("$"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).collect(TreeSet::new, Set::add, Set::addAll),
                    listed, "every mixin class is listed in the config, and only those");
        }
        for (String name : listed) check(pkg + "." + name);
    }

    private void check(String name) throws Exception {
        InputStream in = getClass().getResourceAsStream("/" + name.replace('.', '/') + ".class");
        assertNotNull(in, name + " is listed but does not exist");
        ClassNode node = new ClassNode();
        new ClassReader(in).accept(node, 0);
        AnnotationNode mixin = find(all(node.visibleAnnotations, node.invisibleAnnotations), "Mixin");
        assertNotNull(mixin, name + " is not a @Mixin");
        // An absent remap key reads as null, so remapping counts as on unless the class file
        // stores an explicit false.
        boolean remap = !Boolean.FALSE.equals(value(mixin, "remap"));
        // ASM stores a class array as a List of Type; only its first entry is taken as the target.
        Class<?> target = load(((List<Type>) value(mixin, "value")).get(0).getClassName());
        for (FieldNode f : node.fields) {
            if (find(all(f.visibleAnnotations, f.invisibleAnnotations), "Shadow") == null) continue;
            assertEquals(f.desc, Type.getDescriptor(target.getDeclaredField(f.name).getType()), name + " shadows " + f.name);
        }
        for (MethodNode m : node.methods) {
            List<AnnotationNode> annotations = all(m.visibleAnnotations, m.invisibleAnnotations);
            if (find(annotations, "Shadow") != null) assertNotNull(declared(target, m.name, m.desc), name + " shadows " + m.name + m.desc);
            AnnotationNode accessor = find(annotations, "gen/Accessor");
            if (accessor != null) {
                String field = (String) value(accessor, "value");
                assertEquals(Type.getReturnType(m.desc), Type.getType(target.getDeclaredField(field).getType()), name + " reads " + field);
            }
            for (AnnotationNode a : annotations) {
                // Every annotation from the injection package is read as an injector with method
                // and at values.
                if (!a.desc.startsWith("Lorg/spongepowered/asm/mixin/injection/")) continue;
                for (String ref : (List<String>) value(a, "method")) {
                    // For tick(Z)V, paren is 4, giving name tick and descriptor (Z)V; a bare name
                    // passes only with remap off, and then takes the first declared method of that
                    // name.
                    int paren = ref.indexOf('(');
                    assertTrue(paren > 0 || !remap, name + ": " + ref + " names no descriptor");
                    Method held = paren > 0 ? declared(target, ref.substring(0, paren), ref.substring(paren)) : declared(target, ref, null);
                    assertNotNull(held, name + ": " + target.getName() + " holds no " + ref);
                    assertEquals(Modifier.isStatic(held.getModifiers()), (m.access & Opcodes.ACC_STATIC) != 0, name + "." + m.name + " static as its target");
                }
                Object at = value(a, "at");
                // at holds an AnnotationNode for a single @At and a List for an array, and both
                // are walked the same way.
                for (Object point : at instanceof List<?> list ? list : List.of(at)) {
                    String invoke = (String) value((AnnotationNode) point, "target");
                    if (invoke == null) continue;
                    // For Lpkg/Owner;run()V, owner is the index after the semicolon, giving type
                    // Lpkg/Owner;, name run and descriptor ()V.
                    int owner = invoke.indexOf(';') + 1, paren = invoke.indexOf('(');
                    Class<?> type = load(Type.getType(invoke.substring(0, owner)).getClassName());
                    assertNotNull(inherited(type, invoke.substring(owner, paren), invoke.substring(paren)), name + " calls " + invoke);
                }
            }
        }
    }

    private static Class<?> load(String name) throws Exception { return Class.forName(name, false, MixinConfigTest.class.getClassLoader()); }

    private static Method declared(Class<?> type, String name, String desc) {
        // getDeclaredMethods has no set order, so with a null desc an overloaded name yields
        // whichever match comes first.
        for (Method m : type.getDeclaredMethods()) if (m.getName().equals(name) && (desc == null || Type.getMethodDescriptor(m).equals(desc))) return m;
        return null;
    }

    /**
     * Depth-first: own methods, then each interface, then the superclass; it ends with null above
     * Object or above an interface, whose getSuperclass is null.
     */
    private static Method inherited(Class<?> type, String name, String desc) {
        if (type == null) return null;
        Method m = declared(type, name, desc);
        for (Class<?> up : type.getInterfaces()) if (m == null) m = inherited(up, name, desc);
        return m != null ? m : inherited(type.getSuperclass(), name, desc);
    }

    private static List<AnnotationNode> all(List<AnnotationNode> visible, List<AnnotationNode> invisible) {
        return Stream.of(visible, invisible).filter(Objects::nonNull).flatMap(List::stream).toList();
    }

    private static AnnotationNode find(List<AnnotationNode> annotations, String simple) {
        for (AnnotationNode a : annotations) if (a.desc.equals("Lorg/spongepowered/asm/mixin/" + simple + ";")) return a;
        return null;
    }

    private static Object value(AnnotationNode annotation, String key) {
        // ASM keeps values as alternating name and value entries and omits keys left at their
        // default, so those read as null.
        if (annotation.values != null) for (int i = 0; i < annotation.values.size(); i += 2) if (annotation.values.get(i).equals(key)) return annotation.values.get(i + 1);
        return null;
    }
}
