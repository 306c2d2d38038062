// Stand-in for Minecraft 1.20.1's Tiers: the vanilla tool materials.
package net.minecraft.world.item;

public enum Tiers implements Tier { WOOD, STONE, IRON, DIAMOND, GOLD, NETHERITE }
