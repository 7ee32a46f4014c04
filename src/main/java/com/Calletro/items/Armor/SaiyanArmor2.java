/*
 * Defines and registers three armor pieces (chest, leggings, boots) that scale four double stats
 * stored in the player's "PlayerPersisted" compound while worn. init fills the ItemList fields
 * that every later check compares stacks against. While a piece is worn, onArmorTick calls
 * AddAttributes, which applies the factors and sets a per-piece flag. func_77663_a calls
 * resetAttributes once the matching armor slot no longer holds that item; it applies the inverse
 * factors and clears the flag. The flag keeps the two paths paired, so each piece's change is
 * applied at most once and undone at most once.
 */
package com.Calletro.items.Armor;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SaiyanArmor2 extends ItemArmor
{

	public SaiyanArmor2(ItemArmor.ArmorMaterial armorMaterial, int renderIndex, int armorType) 
	{
		super(armorMaterial, renderIndex, armorType);
	}
	
	/**
	 * This form always uses render index 0 and also calls func_77625_d(1); init uses the
	 * three-argument form instead.
	 */
	public SaiyanArmor2(ArmorMaterial material, int armorType) 
	{super(material, 0, armorType);
	this.func_77625_d(1);
	}

	public static final void init() 
	{
	// The last constructor argument picks the piece: 1 for chest, 2 for leggings, 3 for boots. The
	// tick methods compare against these ItemList fields, so init has to run before the items are
	// used.
	ItemList.SaiyanChest2 = new SaiyanArmor2(ItemList.SaiyanArmorMaterial, 0, 1).func_77655_b("SaiyanChest2").func_77637_a(Main.tabDBMC);
	ItemList.SaiyanChest2.func_111206_d("dbmc:" + ItemList.SaiyanChest2.func_77658_a());
	GameRegistry.registerItem(ItemList.SaiyanChest2, "SaiyanChest2");
	
	ItemList.SaiyanLeggings2 = new SaiyanArmor2(ItemList.SaiyanArmorMaterial, 0, 2).func_77655_b("SaiyanLeggings2").func_77637_a(Main.tabDBMC);
	ItemList.SaiyanLeggings2.func_111206_d("dbmc:" + ItemList.SaiyanLeggings2.func_77658_a());
	GameRegistry.registerItem(ItemList.SaiyanLeggings2, "SaiyanLeggings2");
	
	ItemList.SaiyanBoots2 = new SaiyanArmor2(ItemList.SaiyanArmorMaterial, 0, 3).func_77655_b("SaiyanBoots2").func_77637_a(Main.tabDBMC);
	ItemList.SaiyanBoots2.func_111206_d("dbmc:" + ItemList.SaiyanBoots2.func_77658_a());
	GameRegistry.registerItem(ItemList.SaiyanBoots2, "SaiyanBoots2");
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) 
	{
		// The signs match AddAttributes in order: x for multiplied by 1.05 and / for divided,
		// paired with jrmcStrI, jrmcDexI, jrmcCnsI and jrmcCncI.
		itemInformation.add(EnumChatFormatting.AQUA + "STRENGTH: " + EnumChatFormatting.GREEN + "x 1.05");
        itemInformation.add(EnumChatFormatting.AQUA + "DEXTERITY: " + EnumChatFormatting.RED + "/ 1.05");
        itemInformation.add(EnumChatFormatting.AQUA + "CONSTITUTION: " + EnumChatFormatting.RED + "/ 1.05");
        itemInformation.add(EnumChatFormatting.AQUA + "SPIRIT: " + EnumChatFormatting.GREEN + "x 1.05");
	}
	
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) 
	{
		// Uses layer2 only when field_77881_a is 2; any other value falls back to layer1.
		if (this.field_77881_a == 2)
		{
			return "dbmc:textures/models/armor/SaiyanArmor2_layer2.png";
		}else{
			return "dbmc:textures/models/armor/SaiyanArmor2_layer1.png";
		}
	}
	
	public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) 
	{
		// This runs every tick while field_72995_K is false, but the stats change only on the
		// first call, because AddAttributes checks its flag.
		if (!world.field_72995_K && itemStack != null) 
	    {
	      try 
	      {
	        if ((itemStack.func_77973_b() == ItemList.SaiyanChest2) || 
	          (itemStack.func_77973_b() == ItemList.SaiyanLeggings2) || 
	          (itemStack.func_77973_b() == ItemList.SaiyanBoots2)) 
	        {
	          AddAttributes(player, itemStack);
	        }
	      }
	      catch (Exception e) {
	        e.printStackTrace();
	      }
	    }
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isCurrentItem) {
	  if ((!world.field_72995_K) && (stack != null) &&  
	    ((entity instanceof EntityPlayer)))
	  {
	    EntityPlayer player = (EntityPlayer)entity;
	    if ((stack.func_77973_b() == ItemList.SaiyanChest2) || 
	      (stack.func_77973_b() == ItemList.SaiyanLeggings2) || 
	      (stack.func_77973_b() == ItemList.SaiyanBoots2)) 
	    {
	      // armor inventory index: 0 boots, 1 leggings, 2 chestplate
	      int armorSlot = -1;
	      if (stack.func_77973_b() == ItemList.SaiyanChest2) {
	        armorSlot = 2;
	      }
	      else if (stack.func_77973_b() == ItemList.SaiyanLeggings2) {
	        armorSlot = 1;
	      }
	      else if (stack.func_77973_b() == ItemList.SaiyanBoots2) {
	        armorSlot = 0;
	      }
	      ItemStack equippedItem = player.field_71071_by.func_70440_f(armorSlot);
	      // Compares item types, not stack identity, so another stack of the same piece in that
	      // slot counts as worn and blocks the reset.
	      if ((equippedItem == null) || (equippedItem.func_77973_b() != stack.func_77973_b())) {
	        resetAttributes(player, stack);
	      }
	    }
	  }
	}
	
	private void resetAttributes(EntityPlayer player, ItemStack itemStack) {
	    NBTTagCompound playerData = player.getEntityData();
	    // With no compound, nothing was ever applied, so there is nothing to undo.
	    if (playerData.func_74764_b("PlayerPersisted"))
	    {
	      NBTTagCompound nbt = playerData.func_74775_l("PlayerPersisted");
	      String armorType = "";
	      if (itemStack.func_77973_b() == ItemList.SaiyanChest2) {
	        armorType = "Chest";
	      }
	      else if (itemStack.func_77973_b() == ItemList.SaiyanLeggings2) {
	        armorType = "Leggings";
	      }
	      else if (itemStack.func_77973_b() == ItemList.SaiyanBoots2) {
	        armorType = "Boots";
	      }
	      // The key is, for example, "ArmorEquippedChest2"; each piece has its own flag, so pieces
	      // are undone independently.
	      if (nbt.func_74767_n("ArmorEquipped" + armorType + "2"))
	      {
	    	// Inverts AddAttributes: a strength of 105.0 divided by 1.05 returns to 100.0, up to
	    	// double rounding.
	    	nbt.func_74780_a("jrmcStrI", nbt.func_74769_h("jrmcStrI") / 1.05);
	  		nbt.func_74780_a("jrmcDexI", nbt.func_74769_h("jrmcDexI") * 1.05);
	  		nbt.func_74780_a("jrmcCnsI", nbt.func_74769_h("jrmcCnsI") * 1.05);
	  		nbt.func_74780_a("jrmcCncI", nbt.func_74769_h("jrmcCncI") / 1.05);
	  		nbt.func_74757_a("ArmorEquipped" + armorType + "2", false);
	      }
	    }
	  }
	
	private void AddAttributes(EntityPlayer player, ItemStack itemStack) 
	{
		NBTTagCompound nbt;
		NBTTagCompound playerData = player.getEntityData();
		// On first use, an empty compound is created and attached, so the flag and stats have
		// somewhere to be stored.
		if (playerData.func_74764_b("PlayerPersisted")) 
		{
			nbt = playerData.func_74775_l("PlayerPersisted");
		}
		else 
		{
			nbt = new NBTTagCompound();
			playerData.func_74782_a("PlayerPersisted", nbt);
		}
		String armorType = "";
		if (itemStack.func_77973_b() == ItemList.SaiyanChest2) {
			armorType = "Chest";
		} else if (itemStack.func_77973_b() == ItemList.SaiyanLeggings2) {
			armorType = "Leggings";
		} else if (itemStack.func_77973_b() == ItemList.SaiyanBoots2) {
			armorType = "Boots";
		}
		// With chest and leggings both worn, strength 100.0 becomes 105.0 and then 110.25; later
		// ticks change nothing while the flags stay set.
		if (!nbt.func_74767_n("ArmorEquipped" + armorType + "2")) 
		{
			nbt.func_74780_a("jrmcStrI", nbt.func_74769_h("jrmcStrI") * 1.05);
			nbt.func_74780_a("jrmcDexI", nbt.func_74769_h("jrmcDexI") / 1.05);
			nbt.func_74780_a("jrmcCnsI", nbt.func_74769_h("jrmcCnsI") / 1.05);
			nbt.func_74780_a("jrmcCncI", nbt.func_74769_h("jrmcCncI") * 1.05);
			nbt.func_74757_a("ArmorEquipped" + armorType + "2", true);
		}
	}
}
