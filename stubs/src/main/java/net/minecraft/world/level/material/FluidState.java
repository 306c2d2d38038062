// Stand-in for Minecraft 1.20.1's FluidState: a fluid and amount.
package net.minecraft.world.level.material;

import net.minecraft.tags.*;

public class FluidState {
    private final Fluid fluid;
    private final int amount;
    FluidState(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }
    public Fluid getType() { return fluid; }
    public int m_76186_() { return amount; }
    public boolean isEmpty() { return fluid == Fluids.EMPTY; }
    /** Water, the only fluid, is in the water tag. */
    public boolean m_205070_(TagKey<Fluid> tag) { return fluid == Fluids.f_76193_ && tag.equals(FluidTags.f_13131_); }
}
