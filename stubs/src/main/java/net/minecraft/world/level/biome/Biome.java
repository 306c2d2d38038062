// Stand-in for Minecraft 1.20.1's Biome: a registry value type.
package net.minecraft.world.level.biome;

public class Biome {}
