// Stand-in for Forge's ForgeConfigSpec: typed values with defaults and ranges, loaded from a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** A missing file, or a missing, out-of-range or mistyped value, gets the defaults written. */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        boolean dirty = !Files.exists(file);
        try (var cfg = CommentedFileConfig.of(file)) {
            if (!dirty) cfg.load();
            for (var v : values) {
                Object raw = cfg.get(v.path);
                if (v.def instanceof Double && raw instanceof Number n) raw = n.doubleValue();
                if (!v.valid(raw)) {
                    cfg.set(v.path, raw = v.def);
                    dirty = true;
                }
                v.value = raw;
                cfg.setComment(v.path, v.comment);
            }
            if (dirty) cfg.save();
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            // Popping an empty path throws IndexOutOfBoundsException here; Forge's builder checks
            // first and throws IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        private <V extends ConfigValue<?>> V add(V v, String name, Object def, Comparable<?> min, Comparable<?> max) {
            (v.path = new ArrayList<>(path)).add(name);
            v.def = def;
            v.min = min;
            v.max = max;
            v.comment = comment;
            comment = null;
            values.add(v);
            return v;
        }

        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(), name, def, null, null); }

        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(), name, def, min, max); }

        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(new DoubleValue(), name, def, min, max); }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> f) { return Pair.of(f.apply(this), new ForgeConfigSpec(values)); }
    }

    public static class ConfigValue<T> {
        List<String> path;
        Object def, value;
        Comparable min, max;
        String comment;

        boolean valid(Object o) {
            return def.getClass().isInstance(o) && (min == null || min.compareTo(o) <= 0 && max.compareTo(o) >= 0);
        }

        public T get() {
            if (value == null) throw new IllegalStateException("Config not loaded yet: " + path);
            return (T) value;
        }

        public void set(T value) { this.value = value; }

    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class IntValue extends ConfigValue<Integer> {}

    public static class DoubleValue extends ConfigValue<Double> {}
}
