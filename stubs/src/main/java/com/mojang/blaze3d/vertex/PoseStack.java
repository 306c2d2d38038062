// Stand-in for Minecraft 1.20.1's PoseStack: a stack of pose and normal matrices (JOML).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.*;

public class PoseStack {
    private final ArrayDeque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85836_() {
        stack.add(new Pose(new Matrix4f(m_85850_().m_252922_()), new Matrix3f(m_85850_().normal())));
    }

    public void m_85849_() {
        stack.removeLast();
    }

    public Pose m_85850_() {
        return stack.getLast();
    }

    public void m_85837_(double x, double y, double z) {
        m_85850_().m_252922_().translate((float) x, (float) y, (float) z);
    }

    /**
     * Minecraft leaves the normal matrix alone for a uniform positive scale and otherwise rescales
     * it by an inverse cube root; this stub always divides each normal axis by its factor.
     */
    public void m_85841_(float x, float y, float z) {
        m_85850_().m_252922_().scale(x, y, z);
        m_85850_().normal().scale(1 / x, 1 / y, 1 / z); // inverse-transpose; normals are normalised on use
    }

    public void m_252781_(Quaternionf q) {
        m_85850_().m_252922_().rotate(q);
        m_85850_().normal().rotate(q);
    }

    public record Pose(Matrix4f m_252922_, Matrix3f normal) {
        public void vertex(VertexConsumer vc, float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay, int light, float nx, float ny, float nz) {
            Vector4f p = m_252922_.transform(new Vector4f(x, y, z, 1));
            Vector3f n = normal.transform(new Vector3f(nx, ny, nz)).normalize();
            vc.vertex(p.x, p.y, p.z, r, g, b, a, u, v, overlay, light, n.x, n.y, n.z);
        }
    }
}
