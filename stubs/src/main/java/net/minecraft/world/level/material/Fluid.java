// Stand-in for Minecraft 1.20.1's Fluid: a fluid type.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState state;
    public Fluid(int amount) { state = new FluidState(this, amount); }
    public FluidState defaultFluidState() { return state; }
}
