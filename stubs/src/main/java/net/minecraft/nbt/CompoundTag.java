// Stand-in for Minecraft 1.20.1's CompoundTag: named values (boxed numbers, strings or nested tags).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128405_(String key, int value) { values.put(key, value); }

    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public void m_128350_(String key, float value) { values.put(key, value); }

    public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }

    public void m_128379_(String key, boolean value) { values.put(key, value ? (byte) 1 : (byte) 0); }

    public boolean m_128471_(String key) { return getByte(key) != 0; }

    /**
     * Copies the array on put and on get, while Minecraft's tag keeps and returns the caller's own
     * array.
     */
    public void m_128388_(String key, long[] value) { values.put(key, value.clone()); }

    public long[] m_128467_(String key) { return values.get(key) instanceof long[] a ? a.clone() : new long[0]; }



    public void putByte(String key, byte value) { values.put(key, value); }

    public byte getByte(String key) { return values.get(key) instanceof Number n ? n.byteValue() : 0; }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public Tag m_128365_(String key, Tag value) {
        return values.put(key, value) instanceof Tag old ? old : null;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    @Override public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

    @Override public int hashCode() { return values.hashCode(); }

    /**
     * Prints a Java map rather than the SNBT text that Minecraft's tag prints.
     */
    @Override public String toString() { return values.toString(); }
}
