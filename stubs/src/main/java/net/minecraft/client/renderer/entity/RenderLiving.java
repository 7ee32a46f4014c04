// Stand-in for Minecraft's RenderLiving: binds the entity's texture, lets the renderer adjust, renders the model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

public abstract class RenderLiving extends Render {
    protected ModelBase field_77045_g;

    public RenderLiving(ModelBase model, float shadowSize) {
        field_77045_g = model;
        field_76989_e = shadowSize;
    }

    /** Called before the model renders, inside its matrix. */
    protected abstract void func_77041_b(EntityLivingBase entity, float partialTicks);

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        func_110776_a(func_110775_a(entity));
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        func_77041_b((EntityLivingBase) entity, partialTicks);
        // Age is world time here; Minecraft uses the entity's ticksExisted.
        field_77045_g.func_78088_a(entity, 0.0F, 0.0F, entity.field_70170_p.func_82737_E() + partialTicks, yaw, entity.field_70125_A, 0.0625F);
        GL11.glPopMatrix();
    }
}
