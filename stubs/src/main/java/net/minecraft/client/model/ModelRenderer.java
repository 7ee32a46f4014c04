// Stand-in for Minecraft's ModelRenderer: a model part of boxes around a rotation point; rendering prints it.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModelRenderer {
    private final ModelBase model;
    private final int textureOffsetX;
    private final int textureOffsetY;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public final List<float[]> boxes = new ArrayList<float[]>();

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
        this.model = model;
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale) {
        boxes.add(new float[] {x, y, z, width, height, depth, scale});
    }

    /**
     * Unlike Minecraft, this ignores the rotation angles and draws nothing, only printing each
     * box.
     */
    public void func_78785_a(float scale) {
        for (float[] box : boxes) {
            System.out.println(String.format(Locale.ROOT, "[render] model box %.0fx%.0fx%.0f at %.1f,%.1f,%.1f, texture %d,%d of %dx%d, scale %.4f",
                    box[3], box[4], box[5], field_78800_c + box[0], field_78797_d + box[1], field_78798_e + box[2],
                    textureOffsetX, textureOffsetY, model.field_78090_t, model.field_78089_u, scale));
        }
    }
}
