// Stand-in for Minecraft 1.20.1's Connection: a handle.
package net.minecraft.network;

public class Connection {}
