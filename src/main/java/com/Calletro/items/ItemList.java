/*
 * Holds the static item references that each item's init fills in and other code compares against,
 * such as SaiyanArmor1's piece checks, plus armor and tool materials created when the class loads.
 * CraftingRecipes registers drink, enchanted armor and senzu recipes, and Icon builds and
 * registers the tab icon item. Both read the item fields at call time, so the items they use must
 * already be assigned.
 */
package com.Calletro.items;

import JinRyuu.DragonBC.common.Items.ItemsDBC;

import com.Calletro.Main;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;

public class ItemList 
	{
	public static Item TabIcon;
	public static Item Taco;
	public static Item HealthDrinkSmall;
	public static Item HealthDrinkMedium;
	public static Item HealthDrinkLarge;
	public static Item KiDrinkSmall;
	public static Item KiDrinkMedium;
	public static Item KiDrinkLarge;
	public static Item StaminaDrink;
	public static Item TotsukaBlade;
	public static Item SpiritSword;
	public static Item BraveSword;
	public static Item TaoPillar;
	public static Item Powerpole;
	public static Item Hakai;
	/**
	 * These four finals are assigned in the static block below, so they exist as soon as ItemList
	 * loads.
	 */
	public static final Item.ToolMaterial TOTSUKA_BLADE_MATERIAL;
    public static final Item.ToolMaterial SPIRIT_SWORD_MATERIAL;
    public static final Item.ToolMaterial BRAVE_SWORD_MATERIAL;
    public static final Item.ToolMaterial POWERPOLE_MATERIAL;
	public static Item TPCap100;
	public static Item TPCap500;
	public static Item TPCap1k;
	public static Item TPCap5k;
	public static Item TPCap10k;
	public static Item TPCap20k;

	public static Item TPCap50k;
	public static Item TPBooster5Percent;
	public static Item TPBooster10Percent;
	public static Item TPBooster15Percent;
	public static Item TPBooster20Percent;
	public static Item SuperDragonBalls;
	public static Item Money;
	public static Item CrateSilverKey;
	public static Item CrateGoldKey;
	public static Item SenzuEssence;
	public static Item OverCharge;
	public static Item TempDivine;
	public static Item TempLegendary;
	public static Item TempMajin;
	public static Item TempSaiyanRage;
	public static Item PermDivine;
	public static Item PermLegendary;
	public static Item PermMajin;
	public static Item WarriorRankUpGem;
	public static Item ZFighterRankUpGem;
	public static Item ChampionRankUpGem;
	public static Item EliteRankUpGem;
	public static Item KaiRankUpGem;
	public static Item SupremeKaiRankUpGem;
	public static Item DeityRankUpGem;
	public static Item GODRankUpGem;
	public static Item AngelRankUpGem;
	
	//Armor-------------
	
	public static Item SaiyanChest1;
	public static Item SaiyanBoots1;
	public static Item SaiyanLeggings1;
	public static Item SaiyanChest2;
	public static Item SaiyanBoots2;
	public static Item SaiyanLeggings2;
	public static Item SaiyanChest3;
	public static Item SaiyanBoots3;
	public static Item SaiyanLeggings3;
	public static Item SaiyanChest4;
	public static Item SaiyanBoots4;
	public static Item SaiyanLeggings4;
	public static Item SaiyanChest5;
	public static Item SaiyanBoots5;
	public static Item SaiyanLeggings5;
	public static Item SaiyanChest6;
	public static Item SaiyanBoots6;
	public static Item SaiyanLeggings6;
	public static Item SaiyanChest9;
	public static Item SaiyanBoots9;
	public static Item SaiyanLeggings9;
	public static Item Super17Chest;
	public static Item Super17Leggings;
	public static Item Super17Boots;
	
	/**
	 * Both armor materials take identical arguments apart from their names; as static finals they
	 * exist before SaiyanArmor1.init reads SaiyanArmorMaterial.
	 */
	public static final ItemArmor.ArmorMaterial SaiyanArmorMaterial = EnumHelper.addArmorMaterial("SaiyanArmorMaterial", 5000, new int[]{20, 30, 25, 1}, 30);
	
	public static final ItemArmor.ArmorMaterial Super17Outfit = EnumHelper.addArmorMaterial("Super17Outfit", 5000, new int[]{20, 30, 25, 1}, 30);
	
	/**
	 * The four tool materials differ only in name and in the fifth argument: 3.0F, 996.0F, 96.0F
	 * and 96.0F.
	 */
	static 
	{
		
		TOTSUKA_BLADE_MATERIAL = EnumHelper.addToolMaterial("TotsukaBlade", 3, 1561, 8.0F, 3.0F, 10);
		SPIRIT_SWORD_MATERIAL = EnumHelper.addToolMaterial("SpiritSword", 3, 1561, 8.0F, 996.0F, 10);
		BRAVE_SWORD_MATERIAL = EnumHelper.addToolMaterial("BraveSword", 3, 1561, 8.0F, 96.0F, 10);
		POWERPOLE_MATERIAL = EnumHelper.addToolMaterial("Powerpole", 3, 1561, 8.0F, 96.0F, 10);
		
	}
	
	/**
	 * The stacks are built from SaiyanChest9, SaiyanLeggings9 and SaiyanBoots9 as those fields
	 * stand at call time. Each stack then gets an enchantment and 4 through func_77966_a and
	 * serves as a recipe result.
	 */
	public static final void CraftingRecipes() 
	{
		
		ItemStack EnchantedSaiyanChest9 = new ItemStack(SaiyanChest9);
		ItemStack EnchantedSaiyanLeggings9 = new ItemStack(SaiyanLeggings9);
		ItemStack EnchantedSaiyanBoots9 = new ItemStack(SaiyanBoots9);
		

		
		
		EnchantedSaiyanChest9.func_77966_a(Main.SpeedBoost, 4);
    	EnchantedSaiyanLeggings9.func_77966_a(Enchantment.field_77327_f, 4);
		EnchantedSaiyanBoots9.func_77966_a(Enchantment.field_77332_c, 4);
		
        
		
		// A full 3x3 grid of one drink size makes two of the next: nine small give two medium, and
		// nine medium give two large.
		GameRegistry.addRecipe(new ItemStack(HealthDrinkMedium, 2), "hhh", "hhh", "hhh", 'h', 
        		HealthDrinkSmall);
		
        GameRegistry.addRecipe(new ItemStack(HealthDrinkLarge, 2), "hhh", "hhh", "hhh", 'h', 
        		HealthDrinkMedium);
        
        // Each enchanted piece is crafted from copies of its plain piece: the grid shapes use 8
        // chests, 7 leggings or 4 boots to yield one.
        GameRegistry.addShapedRecipe(EnchantedSaiyanChest9, "h h", "hhh", "hhh", 'h', SaiyanChest9);
        
        GameRegistry.addShapedRecipe(EnchantedSaiyanLeggings9, "hhh", "h h", "h h", 'h', SaiyanLeggings9);
        
        GameRegistry.addShapedRecipe(EnchantedSaiyanBoots9, "h h", "h h", 'h', SaiyanBoots9);
        // One ItemsDBC.ItemSenzu, in no set shape, makes one SenzuEssence.
        GameRegistry.addShapelessRecipe(new ItemStack(SenzuEssence), ItemsDBC.ItemSenzu);
		
		
	}
	
	 /**
	  * Unlike the other items, TabIcon gets no creative tab; it is only named, given its dbmc:
	  * string and registered.
	  */
	 public static void Icon() {
	        TabIcon = new Item().func_77655_b("TabIcon");
	        TabIcon.func_111206_d("dbmc:" + TabIcon.func_77658_a());
	        GameRegistry.registerItem(TabIcon, "TabIcon");
	    }
	 
	
	
	
	}
