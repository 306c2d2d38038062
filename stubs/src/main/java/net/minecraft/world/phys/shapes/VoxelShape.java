// Stand-in for Minecraft 1.20.1's VoxelShape: boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
    public boolean isEmpty() { return boxes.isEmpty(); }
    public AABB bounds() {
        // On an empty shape this throws IndexOutOfBoundsException; Minecraft throws
        // UnsupportedOperationException.
        AABB b = boxes.get(0);
        for (AABB o : boxes) b = new AABB(Math.min(b.minX, o.minX), Math.min(b.minY, o.minY), Math.min(b.minZ, o.minZ), Math.max(b.maxX, o.maxX), Math.max(b.maxY, o.maxY), Math.max(b.maxZ, o.maxZ));
        return b;
    }
    private boolean has(double x, double y, double z) {
        for (AABB b : boxes) if (x >= b.minX && x <= b.maxX && y >= b.minY && y <= b.maxY && z >= b.minZ && z <= b.maxZ) return true;
        return false;
    }
    public boolean isFullBlock() {
        // Samples only 4096 sixteenth-cell centres, missing finer gaps; Minecraft's test is exact.
        for (int i = 0; i < 4096; i++) if (!has((i % 16 + .5) / 16, (i / 16 % 16 + .5) / 16, (i / 256 + .5) / 16)) return false;
        return true;
    }
    /** The boxes cover the whole face of the cube on side d. */
    public boolean isFaceFull(Direction d) {
        double s = d.getStepX() + d.getStepY() + d.getStepZ() > 0 ? 1 : 0;
        for (int i = 0; i < 256; i++) {
            double u = (i % 16 + .5) / 16, v = (i / 16 + .5) / 16;
            if (!switch (d.m_122434_()) { case X -> has(s, u, v); case Y -> has(u, s, v); case Z -> has(u, v, s); }) return false;
        }
        return true;
    }
}
