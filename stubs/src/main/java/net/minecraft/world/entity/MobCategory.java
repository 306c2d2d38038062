// Stand-in for Minecraft 1.20.1's MobCategory: spawn groups.
package net.minecraft.world.entity;

/**
 * Minecraft defines more categories than these.
 */
public enum MobCategory { MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC }
