/*
 * Defines a stackable consumable that, on the server, sets a player's stamina, body and ki to the
 * maxima JRMCoreH computes and then blocks reuse by that player for 100 ticks.
 */
package com.Calletro.items.Consumables;

import JinRyuu.JRMCore.JRMCoreH;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SenzuEssence extends Item 
{
	
	public final static void init()
	{

		ItemList.SenzuEssence = new SenzuEssence().func_77655_b("SenzuEssence").func_77637_a(Main.tabDBMC);
		ItemList.SenzuEssence.func_111206_d("dbmc:" + ItemList.SenzuEssence.func_77658_a());
	    GameRegistry.registerItem(ItemList.SenzuEssence, "SenzuEssence");
	}
	
	public SenzuEssence() 
	{
        this.func_77625_d(64);
    }
	
	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		
		// The maxima are computed on both sides before the side check. Stamina uses the same
		// attribute index 2 as body but stat type 3.
		int[] PlyrAttrbts = JRMCoreH.PlyrAttrbts(player);
    	byte pwr = JRMCoreH.getByte(player, "jrmcPwrtyp");
    	byte rce = JRMCoreH.getByte(player, "jrmcRace");
    	byte cls = JRMCoreH.getByte(player, "jrmcClass");
    	int maxHealth = JRMCoreH.stat(player, 2, pwr, 2, PlyrAttrbts[2], rce, cls, 0);
    	int maxKi = JRMCoreH.stat(player, 5, pwr, 5, PlyrAttrbts[5], rce, cls, JRMCoreH.SklLvl_KiBs(player, pwr));
    	
    	int maxStam = JRMCoreH.stat(player, 2, pwr, 3, PlyrAttrbts[2], rce, cls, 0);
    	
        final int COOLDOWN_TICKS = 100;
        
        if (!world.field_72995_K) {
            // Each player's own cooldown: the ticks until the world time stored at the last use
            NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
            // A missing key reads as 0, so a first use gives a negative value and is allowed. A
            // stored 1100 at world time 1000 leaves 100 ticks.
            long cooldown = nbt.func_74763_f("SenzuEssenceUsableAt") - world.func_82737_E();

            // The item only acts when the used stack is the one in the player's hand.
            if (cooldown <= 0 && player.func_70694_bm() == itemStack) {
            	
		        	JRMCoreH.setInt(maxStam, player, "jrmcStamina");
		        	JRMCoreH.setInt(maxHealth, player, "jrmcBdy");
		        	JRMCoreH.setInt(maxKi, player, "jrmcEnrgy");
		        	
		        	
		            player.func_146105_b(new ChatComponentText("Item Used"));
		            nbt.func_74772_a("SenzuEssenceUsableAt", world.func_82737_E() + COOLDOWN_TICKS);

		            // Creative-mode players keep the item.
		            if (!player.field_71075_bZ.field_75098_d) {
		                itemStack.field_77994_a--;
		            }

                
            } else if (cooldown > 0 && player.func_70694_bm() == itemStack) {
                // Ticks round up to whole seconds, so 21 ticks is 1.05 and shows as 2.
                int remainingTimeSeconds = (int) Math.ceil(cooldown / 20.0);
                player.func_145747_a(new ChatComponentText("You must wait " + remainingTimeSeconds + " seconds before using this item again."));
            }

        }

        // The same stack is returned, one item smaller after a successful survival use.
        return itemStack;
	}
	
}
