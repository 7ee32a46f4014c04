/*
 * Builds the taco as a plain ItemFood rather than a Taco, with a heal amount of 500 and saturation
 * modifier 1.0, and registers it in ItemList.Taco under its unlocalized name.
 */
package com.Calletro.items.Consumables;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;

public class Taco extends Item
{
	@Mod.EventHandler
    public static final void init()
    {
		ItemList.Taco = new ItemFood(500, 1.0F, false).func_77655_b("Taco").func_77637_a(Main.tabDBMC);
		ItemList.Taco.func_111206_d("dbmc:" + ItemList.Taco.func_77658_a());
	    GameRegistry.registerItem(ItemList.Taco, ItemList.Taco.func_77658_a());
	}
	    
	
	
}
