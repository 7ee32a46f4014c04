/*
 * Registers the fourth Saiyan armor set, whose pieces raise jrmcStrI and jrmcDexI and lower
 * jrmcCnsI and jrmcCncI by 1.07 in the player's "PlayerPersisted" data. Wearing triggers
 * AddAttributes from onArmorTick. func_77663_a detects when the piece has left its armor slot and
 * calls resetAttributes. Both methods read and write the same per-piece flag, such as
 * "ArmorEquippedLeggings4". That flag makes apply and undo alternate strictly, so wearing and
 * removing a piece leaves the stats where they started, up to floating-point rounding.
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

public class SaiyanArmor4 extends ItemArmor
{

	public SaiyanArmor4(ItemArmor.ArmorMaterial armorMaterial, int renderIndex, int armorType) 
	{
		super(armorMaterial, renderIndex, armorType);
	}
	
	/**
	 * Fixes render index at 0 and calls func_77625_d(1) after the superclass constructor.
	 */
	public SaiyanArmor4(ArmorMaterial material, int armorType) 
	{super(material, 0, armorType);
	this.func_77625_d(1);
	}

	public static final void init() 
	{
	// Armor type 1, 2 and 3 produce chest, leggings and boots; the registry name matches the name
	// given to func_77655_b.
	ItemList.SaiyanChest4 = new SaiyanArmor4(ItemList.SaiyanArmorMaterial, 0, 1).func_77655_b("SaiyanChest4").func_77637_a(Main.tabDBMC);
	ItemList.SaiyanChest4.func_111206_d("dbmc:" + ItemList.SaiyanChest4.func_77658_a());
	GameRegistry.registerItem(ItemList.SaiyanChest4, "SaiyanChest4");
	
	ItemList.SaiyanLeggings4 = new SaiyanArmor4(ItemList.SaiyanArmorMaterial, 0, 2).func_77655_b("SaiyanLeggings4").func_77637_a(Main.tabDBMC);
	ItemList.SaiyanLeggings4.func_111206_d("dbmc:" + ItemList.SaiyanLeggings4.func_77658_a());
	GameRegistry.registerItem(ItemList.SaiyanLeggings4, "SaiyanLeggings4");
	
	ItemList.SaiyanBoots4 = new SaiyanArmor4(ItemList.SaiyanArmorMaterial, 0, 3).func_77655_b("SaiyanBoots4").func_77637_a(Main.tabDBMC);
	ItemList.SaiyanBoots4.func_111206_d("dbmc:" + ItemList.SaiyanBoots4.func_77658_a());
	GameRegistry.registerItem(ItemList.SaiyanBoots4, "SaiyanBoots4");
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) 
	{
		// The factor here is 1.07, not 1.05; the signs must stay in step with AddAttributes and
		// resetAttributes if either changes.
		itemInformation.add(EnumChatFormatting.AQUA + "STRENGTH: " + EnumChatFormatting.GREEN + "x 1.07");
        itemInformation.add(EnumChatFormatting.AQUA + "DEXTERITY: " + EnumChatFormatting.GREEN + "x 1.07");
        itemInformation.add(EnumChatFormatting.AQUA + "CONSTITUTION: " + EnumChatFormatting.RED + "/ 1.07");
        itemInformation.add(EnumChatFormatting.AQUA + "SPIRIT: " + EnumChatFormatting.RED + "/ 1.07");
	}
	
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) 
	{
		// A field_77881_a value of 2 selects layer2, and anything else selects layer1.
		if (this.field_77881_a == 2)
		{
			return "dbmc:textures/models/armor/SaiyanArmor4_layer2.png";
		}else{
			return "dbmc:textures/models/armor/SaiyanArmor4_layer1.png";
		}
	}
	
	public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) 
	{
		// A null stack or a world whose field_72995_K is true skips the update.
		if (!world.field_72995_K && itemStack != null) 
	    {
	      try 
	      {
	        if ((itemStack.func_77973_b() == ItemList.SaiyanChest4) || 
	          (itemStack.func_77973_b() == ItemList.SaiyanLeggings4) || 
	          (itemStack.func_77973_b() == ItemList.SaiyanBoots4)) 
	        {
	          AddAttributes(player, itemStack);
	        }
	      }
	      catch (Exception e) {
	        // An exception is printed and not rethrown, so a failed update does not stop the tick.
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
	    if ((stack.func_77973_b() == ItemList.SaiyanChest4) || 
	      (stack.func_77973_b() == ItemList.SaiyanLeggings4) || 
	      (stack.func_77973_b() == ItemList.SaiyanBoots4)) 
	    {
	      // armor inventory index: 0 boots, 1 leggings, 2 chestplate
	      int armorSlot = -1;
	      if (stack.func_77973_b() == ItemList.SaiyanChest4) {
	        armorSlot = 2;
	      }
	      else if (stack.func_77973_b() == ItemList.SaiyanLeggings4) {
	        armorSlot = 1;
	      }
	      else if (stack.func_77973_b() == ItemList.SaiyanBoots4) {
	        armorSlot = 0;
	      }
	      // Reads the armor inventory slot that should hold this piece if it were worn.
	      ItemStack equippedItem = player.field_71071_by.func_70440_f(armorSlot);
	      // The reset runs while this stack is not the item in that slot; it is harmless to
	      // repeat, because resetAttributes checks the flag.
	      if ((equippedItem == null) || (equippedItem.func_77973_b() != stack.func_77973_b())) {
	        resetAttributes(player, stack);
	      }
	    }
	  }
	}
	
	private void resetAttributes(EntityPlayer player, ItemStack itemStack) {
	    NBTTagCompound playerData = player.getEntityData();
	    if (playerData.func_74764_b("PlayerPersisted"))
	    {
	      NBTTagCompound nbt = playerData.func_74775_l("PlayerPersisted");
	      String armorType = "";
	      if (itemStack.func_77973_b() == ItemList.SaiyanChest4) {
	        armorType = "Chest";
	      }
	      else if (itemStack.func_77973_b() == ItemList.SaiyanLeggings4) {
	        armorType = "Leggings";
	      }
	      else if (itemStack.func_77973_b() == ItemList.SaiyanBoots4) {
	        armorType = "Boots";
	      }
	      // No flag means no active change, so the stats are left alone.
	      if (nbt.func_74767_n("ArmorEquipped" + armorType + "4"))
	      {
	    	// Reverses the apply step: strength 107.0 divided by 1.07 returns to 100.0, and
	    	// constitution 93.457... times 1.07 returns to 100.0.
	    	nbt.func_74780_a("jrmcStrI", nbt.func_74769_h("jrmcStrI") / 1.07);
	  		nbt.func_74780_a("jrmcDexI", nbt.func_74769_h("jrmcDexI") / 1.07);
	  		nbt.func_74780_a("jrmcCnsI", nbt.func_74769_h("jrmcCnsI") * 1.07);
	  		nbt.func_74780_a("jrmcCncI", nbt.func_74769_h("jrmcCncI") * 1.07);
	  		nbt.func_74757_a("ArmorEquipped" + armorType + "4", false);
	      }
	    }
	  }
	
	private void AddAttributes(EntityPlayer player, ItemStack itemStack) 
	{
		NBTTagCompound nbt;
		NBTTagCompound playerData = player.getEntityData();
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
		if (itemStack.func_77973_b() == ItemList.SaiyanChest4) {
			armorType = "Chest";
		} else if (itemStack.func_77973_b() == ItemList.SaiyanLeggings4) {
			armorType = "Leggings";
		} else if (itemStack.func_77973_b() == ItemList.SaiyanBoots4) {
			armorType = "Boots";
		}
		// Each piece multiplies on its own, so with all three worn, strength 100.0 becomes 1.07³ ×
		// 100 ≈ 122.5.
		if (!nbt.func_74767_n("ArmorEquipped" + armorType + "4")) 
		{
			nbt.func_74780_a("jrmcStrI", nbt.func_74769_h("jrmcStrI") * 1.07);
			nbt.func_74780_a("jrmcDexI", nbt.func_74769_h("jrmcDexI") * 1.07);
			nbt.func_74780_a("jrmcCnsI", nbt.func_74769_h("jrmcCnsI") / 1.07);
			nbt.func_74780_a("jrmcCncI", nbt.func_74769_h("jrmcCncI") / 1.07);
			// Setting the flag after the writes marks this piece as applied until resetAttributes
			// clears it.
			nbt.func_74757_a("ArmorEquipped" + armorType + "4", true);
		}
	}
}
