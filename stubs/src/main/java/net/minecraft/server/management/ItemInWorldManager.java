// Stand-in for Minecraft's ItemInWorldManager: a player's right-click with the stack in the hand.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemInWorldManager {
    /** The item gets the very stack in the hand; what it returns is in the hand afterwards (an empty stack leaves it empty). */
    public void func_73085_a(EntityPlayer player, World world, ItemStack stack) {
        ItemStack after = stack.func_77973_b().func_77659_a(stack, world, player);
        // Creative mode does not restore count or damage here.
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, after == null || after.field_77994_a <= 0 ? null : after);
    }
}
