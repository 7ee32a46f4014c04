/*
 * init builds the single Money instance with func_77625_d(64), Main.tabDBMC and a dbmc: string,
 * stores it in ItemList.Money and registers it under that name.
 */
package com.Calletro.items;

import com.Calletro.Main;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class Money extends Item {

	public Money() {
		
		this.func_77625_d(64);
	
	}
	
	public static final void init() {
		
		ItemList.Money = new Money().func_77655_b("Money").func_77637_a(Main.tabDBMC);
		ItemList.Money.func_111206_d("dbmc:" + ItemList.Money.func_77658_a());
		
		GameRegistry.registerItem(ItemList.Money, "Money");
		
	}
	
	
}
