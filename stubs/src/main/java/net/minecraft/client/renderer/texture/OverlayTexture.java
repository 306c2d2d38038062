// Stand-in for Minecraft 1.20.1's OverlayTexture: the packed overlay coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16; // pack(0, 10): no hurt/white flash
}
