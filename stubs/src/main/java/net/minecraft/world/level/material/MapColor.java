// Stand-in for Minecraft 1.20.1's MapColor: the map colours the mod's blocks name.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283931_ = new MapColor(), f_283869_ = new MapColor(), f_283927_ = new MapColor(), f_283820_ = new MapColor();
}
