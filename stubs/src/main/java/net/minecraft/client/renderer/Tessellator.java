// Stand-in for Minecraft's Tessellator: counts the quads drawn with it.
package net.minecraft.client.renderer;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();
    public int quads;
}
