// Stand-in for Minecraft's RenderBiped: the texture of a worn armour piece, the item's own (Forge) or its material's.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class RenderBiped {
    public static ResourceLocation getArmorResource(Entity entity, ItemStack stack, int slot, String type) {
        String texture = stack.func_77973_b().getArmorTexture(stack, entity, slot, type);
        if (texture == null) {
            ItemArmor armor = (ItemArmor) stack.func_77973_b();
            // Drops the type suffix Minecraft would add.
            texture = "textures/models/armor/" + armor.toString() + "_layer_" + (slot == 2 ? 2 : 1) + ".png";
        }
        return new ResourceLocation(texture);
    }
}
