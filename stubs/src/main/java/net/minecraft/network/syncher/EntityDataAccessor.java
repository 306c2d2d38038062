// Stand-in for Minecraft 1.20.1's EntityDataAccessor: id and serializer of a synced entity field.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {}
