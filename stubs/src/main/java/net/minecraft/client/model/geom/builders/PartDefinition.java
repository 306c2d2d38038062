// Stand-in for Minecraft 1.20.1's PartDefinition: an unbaked part (boxes, pose, named children).
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final List<float[]> boxes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<float[]> boxes, PartPose pose) {
        this.boxes = boxes;
        this.pose = pose;
    }

    /**
     * Here, replacing a child of the same name drops the old child's own children, while Minecraft
     * copies them onto the new part.
     */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes.boxes, pose);
        children.put(name, child);
        return child;
    }

    ModelPart bake(int texW, int texH) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake(texW, texH)));
        List<float[]> cubes = boxes.stream().map(b -> new float[] {b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], b[8], texW, texH}).toList();
        return new ModelPart(cubes, baked, pose);
    }
}
