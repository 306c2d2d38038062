// Stand-in for Minecraft 1.20.1's Tag: an NBT value that can be copied.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
