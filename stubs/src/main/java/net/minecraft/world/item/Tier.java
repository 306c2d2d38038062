// Stand-in for Minecraft 1.20.1's Tier: a tool material (only its identity matters here).
package net.minecraft.world.item;

public interface Tier {}
