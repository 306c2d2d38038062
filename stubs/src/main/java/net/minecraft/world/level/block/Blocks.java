// Stand-in for Minecraft 1.20.1's Blocks: air and water.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_().noCollission().replaceable());
    /**
     * A plain Block here, while the game's water block has a level property.
     */
    public static final Block f_49990_ = new Block(Properties.m_284310_().noCollission().replaceable().m_60913_(100, 100)) {
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76068_(false); }
    };
}
