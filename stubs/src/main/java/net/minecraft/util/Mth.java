// Stand-in for Minecraft 1.20.1's Mth: maths.
package net.minecraft.util;

public class Mth {
    /**
     * Exact sine; vanilla uses a table.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
}
