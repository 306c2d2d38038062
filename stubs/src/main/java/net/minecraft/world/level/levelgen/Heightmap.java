// Stand-in for Minecraft 1.20.1's Heightmap: type names.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /**
     * Only three of the game's six types.
     */
    public enum Types { WORLD_SURFACE, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES }
}
