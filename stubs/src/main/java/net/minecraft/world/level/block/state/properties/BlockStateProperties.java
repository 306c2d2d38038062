// Stand-in for Minecraft 1.20.1's BlockStateProperties: shared properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.create("half", DoubleBlockHalf.class);
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61549_("facing", Direction.values());
    public static final BooleanProperty f_61443_ = BooleanProperty.create("lit"), f_61362_ = BooleanProperty.create("waterlogged");
}
