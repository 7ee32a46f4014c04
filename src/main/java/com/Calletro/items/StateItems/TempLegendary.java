/*
 * Consumable that makes a player a Legendary Super Saiyan until their next death, on the server.
 * Right-click sets the TempLegendary flag in the persisted compound and prepends "L" to the status
 * string, or refuses if the flag is already set. EventHandlerPlayerState clears the flag on
 * respawn with a notice and removes every "L". A PermLegendary flag then restores a single "L".
 */
package com.Calletro.items.StateItems;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class TempLegendary extends Item {
    /**
     * Must run once at setup before ItemList.TempLegendary is read; it names, tabs, textures and
     * registers the item.
     */
    public static final void init() {
        ItemList.TempLegendary = new TempLegendary().func_77655_b("TempLegendary").func_77637_a(Main.tabDBMC);
        ItemList.TempLegendary.func_111206_d("dbmc:" + ItemList.TempLegendary.func_77658_a());
        GameRegistry.registerItem(ItemList.TempLegendary, "TempLegendary");
    }

    public TempLegendary() {
        // One per stack, so the decrement below empties it.
        func_77625_d(1);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.AQUA + "Upon Rightclick, gives player " + EnumChatFormatting.GREEN + "LegendarySSJ " + EnumChatFormatting.AQUA + "until death!!!");
    }

    @Override
    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
        if (world.field_72995_K) {
            return item; // the server gives the state and tells the player
        }
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

        // Only the TempLegendary flag is read; having PermLegendary does not block this item.
        if (nbt.func_74767_n("TempLegendary")) {
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Sorry, you already are a " + EnumChatFormatting.GREEN + "Legendary Super Saiyan!"));
        } else {
            nbt.func_74757_a("TempLegendary", true);
            player.getEntityData().func_74782_a("PlayerPersisted", nbt);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "You are now a " + EnumChatFormatting.GREEN + "Legendary Super Saiyan!"));

            // A status of "V" becomes "LV"; the respawn handler later removes every "L", including
            // this one.
            nbt.func_74778_a("jrmcStatusEff", "L" + nbt.func_74779_i("jrmcStatusEff"));

            // Spent in every game mode, creative included.
            item.field_77994_a--;
        }
        return item;
    }

}
