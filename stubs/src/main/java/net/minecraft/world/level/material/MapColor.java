// Stand-in for Minecraft 1.20.1's MapColor: map colours.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0), f_283931_ = new MapColor(16, 0xB24CD8), f_283869_ = new MapColor(17, 0x6699D8),
            f_283927_ = new MapColor(29, 0x191919), f_283820_ = new MapColor(35, 0x700200);
    public final int id, col;
    private MapColor(int id, int col) { this.id = id; this.col = col; }
}
