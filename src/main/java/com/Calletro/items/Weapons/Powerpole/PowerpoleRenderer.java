/*
 * Draws the held item in the third-person and first-person views. While the player is using this
 * very stack, it binds one of twelve animation textures chosen from the world time. Otherwise it
 * draws the stack's own icon from the item atlas. Each call that gets past the player check pushes
 * one GL matrix and pops it on every branch.
 */
package com.Calletro.items.Weapons.Powerpole;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class PowerpoleRenderer implements IItemRenderer {

    // List of textures to use for the animation
	private static final ResourceLocation[] TEXTURES = new ResourceLocation[] {
	        new ResourceLocation("dbmc:textures/items/powerpole_0.png"),
	        new ResourceLocation("dbmc:textures/items/powerpole_1.png"),
	        new ResourceLocation("dbmc:textures/items/powerpole_2.png"),
	        new ResourceLocation("dbmc:textures/items/powerpole_3.png"),
	        new ResourceLocation("dbmc:textures/items/powerpole_4.png"),
            new ResourceLocation("dbmc:textures/items/powerpole_5.png"),
            new ResourceLocation("dbmc:textures/items/powerpole_6.png"),
            new ResourceLocation("dbmc:textures/items/powerpole_7.png"),
            new ResourceLocation("dbmc:textures/items/powerpole_8.png"),
            new ResourceLocation("dbmc:textures/items/powerpole_9.png"),
            new ResourceLocation("dbmc:textures/items/powerpole_10.png"),
            new ResourceLocation("dbmc:textures/items/powerpole_11.png"),
	};

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
	    // Only the two held views are claimed; for inventory, ground and frame views this returns
	    // false, so the default item rendering draws them.
	    return type == ItemRenderType.EQUIPPED || type == ItemRenderType.EQUIPPED_FIRST_PERSON;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
	    // No render helper transforms are requested, so the translations in renderItem are the
	    // only placement the item gets.
	    return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
	    // Get the current player entity
	    if (data.length < 2 || !(data[1] instanceof EntityPlayer)) {
	        // Returning here, before glPushMatrix, keeps the matrix stack balanced when there is
	        // no player to test.
	        return;
	    }
	    EntityPlayer player = (EntityPlayer) data[1];

	    Minecraft mc = Minecraft.func_71410_x();

	    GL11.glPushMatrix();
	    if (type == ItemRenderType.EQUIPPED_FIRST_PERSON) {
	        GL11.glTranslatef(0.0f, 0.3f, -0.4f);
	    } else {
	        GL11.glTranslatef(0.5f, 0.3f, 0.5f);
	    }

	    // Check if the player is using the powerpole
	    if (player.func_71039_bw() && player.func_71011_bu() == item) {
	        // Pick the animation frame from the world time
	        int frameIndex = (int) (player.field_70170_p.func_82737_E() / 0.2 % TEXTURES.length);

	        // Render the current frame of the animation
	        mc.func_110434_K().func_110577_a(TEXTURES[frameIndex]);
	        // The frame index above is world time divided by 0.2, modulo twelve, so it moves five
	        // frames per tick. For non-negative time it stays within 0 to 11.
	        ItemRenderer.func_78439_a(Tessellator.field_78398_a, 1, 0, 0, 1, 16, 16, 0.0625F); // max U first, as for the icon
	        // Pops the matrix pushed above on the animated branch.
	        GL11.glPopMatrix();
	    } else {
	        // Binds the item atlas so the icon's UV coordinates point into the right texture.
	        mc.func_110434_K().func_110577_a(TextureMap.field_110576_c);
	        IIcon icon = item.func_77954_c();
	        if (icon == null) {
	            // The matrix is still pushed at this point, so it must be popped before the early
	            // return.
	            GL11.glPopMatrix();
	            return;
	        }
	        float minU = icon.func_94209_e();
	        float maxU = icon.func_94212_f();
	        float minV = icon.func_94206_g();
	        float maxV = icon.func_94210_h();
	        // The icon's pixel width and height set the extrusion grid, and 0.0625 is the
	        // thickness of one sixteenth of a block.
	        ItemRenderer.func_78439_a(Tessellator.field_78398_a, maxU, minV, minU, maxV, icon.func_94211_a(), icon.func_94216_b(), 0.0625F);
	        GL11.glPopMatrix();
	    }
	}
}
