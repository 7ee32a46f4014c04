/*
 * Builds a pillar from seven overlapping boxes, all spanning Z from -37 to 44. Their
 * cross-sections step from wide and flat (18 by 6) to narrow and tall (6 by 18), all centred on x
 * 0, y -2, so together they form a stepped, roughly round column. Rendering draws each box at the
 * scale it is given.
 */
package com.Calletro.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelTaoPillar extends ModelBase {
	public ModelRenderer shape1;
	public ModelRenderer shape2;
	public ModelRenderer shape3;
	public ModelRenderer shape4;
	public ModelRenderer shape5;
	public ModelRenderer shape6;
	public ModelRenderer shape7;

	public ModelTaoPillar() {
		// All boxes share texture offset 0,0 on this 32 by 32 texture, so they map the same
		// texture region.
		this.field_78090_t = 32;
		this.field_78089_u = 32;
		this.shape2 = new ModelRenderer(this, 0, 0);
		this.shape2.func_78793_a(0.0F, 0.0F, 0.0F);
		// The box starts at its corner offset, so shape2 spans x -7 to 7, y -7 to 3 and z -37 to
		// 44.
		this.shape2.func_78790_a(-7.0F, -7.0F, -37.0F, 14, 10, 81, 0.0F);
		this.shape1 = new ModelRenderer(this, 0, 0);
		// The pivot at x -6 plus a box starting at 0 gives x -6 to 6, centred like the others.
		this.shape1.func_78793_a(-6.0F, 0.0F, 0.0F);
		this.shape1.func_78790_a(0.0F, -8.0F, -37.0F, 12, 12, 81, 0.0F);
		this.shape7 = new ModelRenderer(this, 0, 0);
		this.shape7.func_78793_a(0.0F, 0.0F, 0.0F);
		this.shape7.func_78790_a(-3.0F, -11.0F, -37.0F, 6, 18, 81, 0.0F);
		this.shape4 = new ModelRenderer(this, 0, 0);
		this.shape4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.shape4.func_78790_a(-9.0F, -5.0F, -37.0F, 18, 6, 81, 0.0F);
		this.shape6 = new ModelRenderer(this, 0, 0);
		this.shape6.func_78793_a(0.0F, 0.0F, 0.0F);
		this.shape6.func_78790_a(-4.0F, -10.0F, -37.0F, 8, 16, 81, 0.0F);
		this.shape5 = new ModelRenderer(this, 0, 0);
		this.shape5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.shape5.func_78790_a(-5.0F, -9.0F, -37.0F, 10, 14, 81, 0.0F);
		this.shape3 = new ModelRenderer(this, 0, 0);
		this.shape3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.shape3.func_78790_a(-8.0F, -6.0F, -37.0F, 16, 8, 81, 0.0F);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale) {
		// The boxes overlap, so the draw order does not change the visible shape.
		this.shape2.func_78785_a(scale);
		this.shape1.func_78785_a(scale);
		this.shape7.func_78785_a(scale);
		this.shape4.func_78785_a(scale);
		this.shape6.func_78785_a(scale);
		this.shape5.func_78785_a(scale);
		this.shape3.func_78785_a(scale);
	}

	/**
	 * Helper to set the rotation of a model part
	 */
	public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// Rotations are in radians around the part's pivot and take effect on the next render.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

}
