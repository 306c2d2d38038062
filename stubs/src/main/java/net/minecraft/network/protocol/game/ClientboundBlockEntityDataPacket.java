// Stand-in for Minecraft 1.20.1's ClientboundBlockEntityDataPacket: an update tag.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Holds only the tag, while Minecraft's packet also carries the block position and type.
 */
public class ClientboundBlockEntityDataPacket implements Packet<Object> {
    private final CompoundTag tag;
    private ClientboundBlockEntityDataPacket(CompoundTag tag) { this.tag = tag; }
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) { return new ClientboundBlockEntityDataPacket(be.m_5995_()); }
    public CompoundTag m_131708_() { return tag; }
}
