// Stand-in for Minecraft 1.20.1's ModelPart: a posed node of boxes and named children that draws itself.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.stream.Stream;
import com.mojang.blaze3d.vertex.*;
import org.joml.*;

public final class ModelPart {
    public float x, y, z, f_104203_, f_104204_, zRot, xScale, yScale, zScale;
    public boolean f_104207_ = true;
    private final List<float[]> cubes; // u, v, x, y, z, w, h, d, grow, texW, texH
    private final Map<String, ModelPart> children;
    private final PartPose initial;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose initial) {
        this.cubes = cubes;
        this.children = children;
        this.initial = initial;
        m_233569_();
    }

    public void m_233569_() {
        x = initial.x(); y = initial.y(); z = initial.z();
        f_104203_ = initial.xRot(); f_104204_ = initial.yRot(); zRot = initial.zRot();
        xScale = yScale = zScale = 1;
    }

    public boolean m_233562_(String name) {
        return children.containsKey(name);
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null)
            throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void offsetPos(Vector3f v) {
        x += v.x; y += v.y; z += v.z;
    }

    public void offsetRotation(Vector3f v) {
        f_104203_ += v.x; f_104204_ += v.y; zRot += v.z;
    }

    public void offsetScale(Vector3f v) {
        xScale += v.x; yScale += v.y; zScale += v.z;
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_)
            return;
        poseStack.m_85836_();
        poseStack.m_85837_(x / 16, y / 16, z / 16);
        poseStack.m_252781_(new Quaternionf().rotationZYX(zRot, f_104204_, f_104203_));
        poseStack.m_85841_(xScale, yScale, zScale);
        for (float[] c : cubes) {
            float u = c[0], v = c[1], w = c[5], h = c[6], d = c[7], gr = c[8];
            float[] lo = {c[2] - gr, c[3] - gr, c[4] - gr}, hi = {c[2] + w + gr, c[3] + h + gr, c[4] + d + gr};
            // Minecraft's up face runs v from v + d back to v; this stub runs it from v to v + d,
            // flipping that texture vertically.
            float[][] uv = {{u + d, v, u + d + w, v + d}, {u + d + w, v, u + d + w + w, v + d}, {u, v + d, u + d, v + d + h},
                    {u + d, v + d, u + d + w, v + d + h}, {u + d + w, v + d, u + d + w + d, v + d + h}, {u + d + w + d, v + d, u + 2 * (d + w), v + d + h}};
            for (int f = 0; f < 6; f++)
                for (int i = 0; i < 4; i++) {
                    int k = CORNERS[f][i];
                    poseStack.m_85850_().vertex(consumer, ((k & 1) > 0 ? hi : lo)[0] / 16, ((k & 2) > 0 ? hi : lo)[1] / 16, ((k & 4) > 0 ? hi : lo)[2] / 16, r, g, b, a,
                            uv[f][i == 0 || i == 3 ? 2 : 0] / c[9], uv[f][i < 2 ? 1 : 3] / c[10], overlay, light, NORMALS[f][0], NORMALS[f][1], NORMALS[f][2]);
                }
        }
        for (ModelPart child : children.values())
            child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    // Faces -y, +y, -x, -z, +x, +z; corner bits: 1 max x, 2 max y, 4 max z. UV rects above are u0, v0, u1, v1 of the box unwrap.
    private static final int[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
    private static final int[][] CORNERS = {{5, 4, 0, 1}, {3, 2, 6, 7}, {0, 4, 6, 2}, {1, 0, 2, 3}, {5, 1, 3, 7}, {4, 5, 7, 6}};
}
