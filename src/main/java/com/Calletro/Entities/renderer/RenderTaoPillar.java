/*
 * Client-side renderer that draws the Tao pillar with a fixed texture.
 */
package com.Calletro.Entities.renderer;

import com.Calletro.models.ModelTaoPillar;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderTaoPillar extends RenderLiving {

    private static final ResourceLocation taopillar = new ResourceLocation("dbmc:textures/entity/taopillar.png");
    private float scale;
    public RenderTaoPillar(ModelTaoPillar modelTaoPillar, float scale) {
        // A fresh ModelTaoPillar is built here and the argument is not used. The shadow size is
        // 0.5 × scale.
        super(new ModelTaoPillar(), 0.5f * scale);
        this.scale = scale;
    }

    @Override
    protected void func_77041_b(EntityLivingBase entity,float partialTicks) {
        // This transform runs before the model is drawn. Because the translate comes first, its
        // 1-unit lift is not affected by the scale that follows.
        GL11.glTranslatef(0.0f, 1.0f, 0.0f); // Adjust the position of the pillar
        GL11.glScalef(0.5F, 0.5F, 0.75F); // Adjust the scale of the pillar
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return taopillar;
    }
}
