/*
 * Item that adds 50000 TP to "jrmcTpint" in the player's "PlayerPersisted" compound, raised by any
 * booster multiplier stored there, and consumes one item unless field_75098_d is set.
 */
package com.Calletro.items.TPCaps;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class TPCap50k extends Item {	
	/**
	 * Must run once at startup to build the item, keep it in ItemList.TPCap50k and register it as
	 * "TPCap50k".
	 */
	public static final void init() {
		ItemList.TPCap50k = new TPCap50k().func_77655_b("TPCap50k").func_77637_a(Main.tabDBMC);
		ItemList.TPCap50k.func_111206_d("dbmc:" + ItemList.TPCap50k.func_77658_a());
		GameRegistry.registerItem(ItemList.TPCap50k, "TPCap50k");
	}
	
	public TPCap50k() {
		this.func_77625_d(64);
	}
	
    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
    	int TPAmount = 50000;
    	NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
    	float tpMultiplier = nbt.func_74760_g("TPBoosterMultiplier");
		// A 0.20 boost gives 60000. A 0.05 boost gives 52499.9976, from 1.05f being slightly under
		// 1.05, which rounds to 52500. Without a boost it stays 50000.
		int ModifiedTPAmount = (int) Math.round((double) TPAmount * (1.0f + tpMultiplier));
		
        // The grant happens only when field_72995_K is false and func_70694_bm() returns this
        // exact stack.
        if (!world.field_72995_K && player.func_70694_bm() == itemStack) {
            nbt = player.getEntityData().func_74775_l("PlayerPersisted");
            int curTP = nbt.func_74762_e("jrmcTpint");
            nbt.func_74768_a("jrmcTpint", ModifiedTPAmount + curTP);
            player.func_146105_b(new ChatComponentText("Item Used, " + ModifiedTPAmount + "TP was added to your account."));
            if (!player.field_71075_bZ.field_75098_d)
                itemStack.field_77994_a--;
        }
        return itemStack;
    }
}
