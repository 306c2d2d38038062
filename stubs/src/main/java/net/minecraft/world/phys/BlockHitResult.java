// Stand-in for Minecraft 1.20.1's BlockHitResult: a hit block and face.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult {
    private final Vec3 loc;
    private final Direction dir;
    private final BlockPos pos;
    /**
     * The inside flag is dropped here; the game's class keeps it.
     */
    public BlockHitResult(Vec3 loc, Direction dir, BlockPos pos, boolean inside) { this.loc = loc; this.dir = dir; this.pos = pos; }
    public Vec3 getLocation() { return loc; }
    public Direction getDirection() { return dir; }
    public BlockPos getBlockPos() { return pos; }
}
