/*
 * init builds the single SuperDragonBalls instance, passing 7 to func_77625_d where the key and
 * money items pass 64. It stores the item in ItemList.SuperDragonBalls and registers it under that
 * name.
 */
package com.Calletro.items;

import com.Calletro.Main;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class SuperDragonBalls extends Item {

	public SuperDragonBalls() {
		
		this.func_77625_d(7);
	
	}
	
	public static final void init() {
		
		ItemList.SuperDragonBalls = new SuperDragonBalls().func_77655_b("SuperDragonBalls").func_77637_a(Main.tabDBMC);
		ItemList.SuperDragonBalls.func_111206_d("dbmc:" + ItemList.SuperDragonBalls.func_77658_a());
		
		GameRegistry.registerItem(ItemList.SuperDragonBalls, "SuperDragonBalls");
		
	}
	
	
}
