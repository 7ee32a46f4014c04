// Stand-in for Minecraft's ItemRenderer (with Forge's hook): an item in an entity's hand, by its own renderer or its icon.
package net.minecraft.client.renderer;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

public class ItemRenderer {
    /** Draws the item held by the entity: the item's own renderer when it has one, else its icon from the atlas. */
    public void func_78443_a(EntityLivingBase entity, ItemStack stack, int pass) {
        IItemRenderer custom = MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.EQUIPPED);
        if (custom != null) {
            // Minecraft passes its RenderBlocks here; this stub passes null.
            custom.renderItem(IItemRenderer.ItemRenderType.EQUIPPED, stack, null, entity);
            return;
        }
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110576_c);
        IIcon icon = stack.func_77954_c();
        if (icon != null) {
            System.out.println("[render] icon " + icon.func_94215_i());
            func_78439_a(Tessellator.field_78398_a, icon.func_94212_f(), icon.func_94206_g(), icon.func_94209_e(), icon.func_94210_h(),
                    icon.func_94211_a(), icon.func_94216_b(), 0.0625F);
        }
    }

    /** An item sheet of the given pixels and thickness: its two faces and its edges. */
    public static void func_78439_a(Tessellator tessellator, float maxU, float minV, float minU, float maxV, int width, int height, float thickness) {
        tessellator.quads += 2 + 2 * (width + height);
        System.out.println(String.format(Locale.ROOT, "[render] item sheet %dx%d, u %.2f-%.2f, v %.2f-%.2f, thickness %.4f",
                width, height, minU, maxU, minV, maxV, thickness));
    }
}
