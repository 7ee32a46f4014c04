/*
 * init builds the one CrateGoldKey instance with func_77625_d(64), Main.tabDBMC and a dbmc:
 * string, stores it in ItemList.CrateGoldKey and registers it under that name.
 */
package com.Calletro.items;

import com.Calletro.Main;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class CrateGoldKey extends Item {

	public CrateGoldKey() {
		
		this.func_77625_d(64);
	
	}
	
	public static final void init() {
		
		ItemList.CrateGoldKey = new CrateGoldKey().func_77655_b("CrateGoldKey").func_77637_a(Main.tabDBMC);
		ItemList.CrateGoldKey.func_111206_d("dbmc:" + ItemList.CrateGoldKey.func_77658_a());
		
		GameRegistry.registerItem(ItemList.CrateGoldKey, "CrateGoldKey");
		
	}
	
	
}
