/*
 * Defines the chest, leggings and boots of a Saiyan armor set that scale four stat values in the
 * player's PlayerPersisted compound and undo the scaling later. onArmorTick hands each matching
 * piece to AddAttributes, and func_77663_a calls resetAttributes once the piece's armor slot no
 * longer holds that item. Both paths share a per-piece flag such as ArmorEquippedChest1, so each
 * factor is applied or undone only once. init must run first, because every check compares stacks
 * against the ItemList fields it assigns.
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

public class SaiyanArmor1 extends ItemArmor {

    public SaiyanArmor1(ArmorMaterial ArmorMaterial, int RenderIndex, int ArmorType) {
        super(ArmorMaterial, RenderIndex, ArmorType);
    }
	
	/**
	 * Fixes the middle ItemArmor argument at 0 and also calls func_77625_d(1); init does not use
	 * this constructor.
	 */
	public SaiyanArmor1(ItemArmor.ArmorMaterial material, int armorType) {
        super(material, 0, armorType);
        this.func_77625_d(1);
	}
	
	/**
	 * Each piece goes through the same chain: its name, Main.tabDBMC, a dbmc:-prefixed string from
	 * func_77658_a, then registration under that name. The third constructor argument is 1 for the
	 * chest, 2 for the leggings and 3 for the boots.
	 */
	public static final void init() {
		
		ItemList.SaiyanChest1 = new SaiyanArmor1(ItemList.SaiyanArmorMaterial, 0, 1).func_77655_b("SaiyanChest1").func_77637_a(Main.tabDBMC);
		ItemList.SaiyanChest1.func_111206_d("dbmc:" + ItemList.SaiyanChest1.func_77658_a());
		GameRegistry.registerItem(ItemList.SaiyanChest1, "SaiyanChest1");
		
		ItemList.SaiyanLeggings1 = new SaiyanArmor1(ItemList.SaiyanArmorMaterial, 0, 2).func_77655_b("SaiyanLeggings1").func_77637_a(Main.tabDBMC);
		ItemList.SaiyanLeggings1.func_111206_d("dbmc:" + ItemList.SaiyanLeggings1.func_77658_a());
		GameRegistry.registerItem(ItemList.SaiyanLeggings1, "SaiyanLeggings1");
		
		ItemList.SaiyanBoots1 = new SaiyanArmor1(ItemList.SaiyanArmorMaterial, 0, 3).func_77655_b("SaiyanBoots1").func_77637_a(Main.tabDBMC);
		ItemList.SaiyanBoots1.func_111206_d("dbmc:" + ItemList.SaiyanBoots1.func_77658_a());
		GameRegistry.registerItem(ItemList.SaiyanBoots1, "SaiyanBoots1");
		
	}
	
	@Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        
        // These four lines mirror, in order, the factors AddAttributes applies to jrmcStrI,
        // jrmcDexI, jrmcCnsI and jrmcCncI, so a change to one side should be matched on the other.
        itemInformation.add(EnumChatFormatting.AQUA + "STRENGTH: " + EnumChatFormatting.GREEN + "x 1.05");
        itemInformation.add(EnumChatFormatting.AQUA + "DEXTERITY: " + EnumChatFormatting.GREEN + "x 1.05");
        itemInformation.add(EnumChatFormatting.AQUA + "CONSTITUTION: " + EnumChatFormatting.RED + "/ 1.05");
        itemInformation.add(EnumChatFormatting.AQUA + "SPIRIT: " + EnumChatFormatting.RED + "/ 1.05");
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        // A field_77881_a of 2 selects the layer2 texture; any other value falls through to
        // layer1.
        if (this.field_77881_a == 2) {
            return "dbmc:textures/models/armor/SaiyanArmor1_layer2.png";
        }
        return "dbmc:textures/models/armor/SaiyanArmor1_layer1.png";
    }
    
    @Override
    public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
        if (!world.field_72995_K && itemStack != null) {
            try {
                // Only the three pieces stored in ItemList pass this check, so any other instance
                // of this class leaves the flags alone.
                if (itemStack.func_77973_b() == ItemList.SaiyanChest1 || itemStack.func_77973_b() == ItemList.SaiyanLeggings1 || itemStack.func_77973_b() == ItemList.SaiyanBoots1) {
                    AddAttributes(player, itemStack);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isCurrentItem) {
    if (!world.field_72995_K && stack != null && entity instanceof EntityPlayer) {
        EntityPlayer player = (EntityPlayer) entity;

        if (stack.func_77973_b() == ItemList.SaiyanChest1 || 
            stack.func_77973_b() == ItemList.SaiyanLeggings1 || 
            stack.func_77973_b() == ItemList.SaiyanBoots1) {

            // Determine the armor slot index based on the item
            int armorSlot = -1;
            if (stack.func_77973_b() == ItemList.SaiyanChest1) {
                armorSlot = 2; // Chest slot
            } else if (stack.func_77973_b() == ItemList.SaiyanLeggings1) {
                armorSlot = 1; // Leggings slot
            } else if (stack.func_77973_b() == ItemList.SaiyanBoots1) {
                armorSlot = 0; // Boots slot
            }

            // Check whether the matching armor slot still holds this item
            ItemStack equippedItem = player.field_71071_by.func_70440_f(armorSlot);
            // armorSlot can't still be -1 here, since the outer check already limits the stack to
            // one of the three pieces.
            if (equippedItem == null || equippedItem.func_77973_b() != stack.func_77973_b()) {
                // Armor has been unequipped or removed, reset boosted values
                resetAttributes(player, stack);
            }
        }
    }
	}

	/**
	 * Does nothing without a PlayerPersisted compound, because no flag can exist there. It inverts
	 * the equip step: jrmcStrI at 105 becomes 105 / 1.05 = 100, while jrmcCnsI and jrmcCncI are
	 * multiplied back.
	 */
	private void resetAttributes(EntityPlayer player, ItemStack itemStack) {
	    NBTTagCompound playerData = player.getEntityData();
	    if (playerData.func_74764_b("PlayerPersisted")) {
	        NBTTagCompound nbt = playerData.func_74775_l("PlayerPersisted");

	        // Determine which part of the armor set is being unequipped
	        String armorType = "";
	        // The suffix built here must match the one AddAttributes builds, or the equip flag is
	        // never found and the boost is never undone.
	        if (itemStack.func_77973_b() == ItemList.SaiyanChest1) {
	            armorType = "Chest";
	        } else if (itemStack.func_77973_b() == ItemList.SaiyanLeggings1) {
	            armorType = "Leggings";
	        } else if (itemStack.func_77973_b() == ItemList.SaiyanBoots1) {
	            armorType = "Boots";
	        }

	        // Check if the boosted values were applied for this part of the set
	        if (nbt.func_74767_n("ArmorEquipped" + armorType + "1")) {
	            // Revert the boosted values back to their original states
	            nbt.func_74780_a("jrmcStrI", nbt.func_74769_h("jrmcStrI") / 1.05);
	            nbt.func_74780_a("jrmcDexI", nbt.func_74769_h("jrmcDexI") / 1.05);
	            nbt.func_74780_a("jrmcCnsI", nbt.func_74769_h("jrmcCnsI") * 1.05);
	            nbt.func_74780_a("jrmcCncI", nbt.func_74769_h("jrmcCncI") * 1.05);

	            // Reset the ArmorEquipped flag
	            nbt.func_74757_a("ArmorEquipped" + armorType + "1", false);
	        }
	    }
	}


	 /**
	  * Scales the four stats once per piece. With jrmcStrI at 100 and all three pieces worn, each
	  * flag lets its own piece apply 1.05 once: 100 × 1.05³ ≈ 115.76, while jrmcCnsI and jrmcCncI
	  * are divided by the same 1.157625.
	  */
	 private void AddAttributes(EntityPlayer player, ItemStack itemStack) {
	        NBTTagCompound playerData = player.getEntityData();
	        NBTTagCompound nbt;

	        if (playerData.func_74764_b("PlayerPersisted")) {
	            nbt = playerData.func_74775_l("PlayerPersisted");
	        } else {
	            // The new compound is stored under PlayerPersisted, so the flags written below are
	            // where resetAttributes looks for them.
	            nbt = new NBTTagCompound();
	            playerData.func_74782_a("PlayerPersisted", nbt);
	        }

	        // Determine which part of the armor set is being equipped
	        String armorType = "";
	        if (itemStack.func_77973_b() == ItemList.SaiyanChest1) {
	            armorType = "Chest";
	        } else if (itemStack.func_77973_b() == ItemList.SaiyanLeggings1) {
	            armorType = "Leggings";
	        } else if (itemStack.func_77973_b() == ItemList.SaiyanBoots1) {
	            armorType = "Boots";
	        }

	        // Apply the attribute boosts once for each unique part of the set
	        if (!nbt.func_74767_n("ArmorEquipped" + armorType + "1")) {
	            // The flag stays set until resetAttributes clears it, so calling this every tick
	            // leaves the stats scaled just once for this piece.
	            nbt.func_74780_a("jrmcStrI", nbt.func_74769_h("jrmcStrI") * 1.05);
	            nbt.func_74780_a("jrmcDexI", nbt.func_74769_h("jrmcDexI") * 1.05);
	            nbt.func_74780_a("jrmcCnsI", nbt.func_74769_h("jrmcCnsI") / 1.05);
	            nbt.func_74780_a("jrmcCncI", nbt.func_74769_h("jrmcCncI") / 1.05);

	            // Set the flag for this part of the set
	            nbt.func_74757_a("ArmorEquipped" + armorType + "1", true);
	        }
	    }
	
}
