/*
 * init builds the single CrateSilverKey instance, passing 64 to func_77625_d, then gives it
 * Main.tabDBMC and a dbmc: string, stores it in ItemList.CrateSilverKey and registers it under
 * that name.
 */
package com.Calletro.items;

import com.Calletro.Main;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class CrateSilverKey extends Item {

	public CrateSilverKey() {
		
		this.func_77625_d(64);
	
	}
	
	public static final void init() {
		
		ItemList.CrateSilverKey = new CrateSilverKey().func_77655_b("CrateSilverKey").func_77637_a(Main.tabDBMC);
		ItemList.CrateSilverKey.func_111206_d("dbmc:" + ItemList.CrateSilverKey.func_77658_a());
		
		GameRegistry.registerItem(ItemList.CrateSilverKey, "CrateSilverKey");
		
	}
	
	
}
