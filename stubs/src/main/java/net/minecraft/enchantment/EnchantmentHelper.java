// Stand-in for Minecraft's EnchantmentHelper: reads an enchantment's level off a stack.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class EnchantmentHelper {
    public static int func_77506_a(int id, ItemStack stack) {
        NBTTagCompound tag = stack == null ? null : stack.func_77978_p();
        // This reads a compound keyed by id, unlike Minecraft, which reads a list of id and lvl
        // entries.
        return tag == null ? 0 : tag.func_74775_l("ench").func_74762_e(String.valueOf(id));
    }
}
