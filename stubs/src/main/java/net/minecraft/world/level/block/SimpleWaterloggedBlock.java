// Stand-in for Minecraft 1.20.1's SimpleWaterloggedBlock: a marker.
package net.minecraft.world.level.block;

/**
 * Empty here; the game's gives liquid placing and pickup defaults.
 */
public interface SimpleWaterloggedBlock {}
