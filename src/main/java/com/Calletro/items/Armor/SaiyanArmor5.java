/*
 * Defines a three-piece armor set (chest, leggings, boots) whose pieces scale four player values
 * kept in the PlayerPersisted compound of the player's entity data. init builds the pieces and
 * stores them in ItemList, and the other methods identify a piece by comparing against those
 * fields. onArmorTick applies a piece's factors through AddAttributes and sets that piece's
 * ArmorEquipped…5 flag. func_77663_a calls resetAttributes to undo them once the matching armor
 * slot no longer holds the piece. The flag pairs the two paths, so each piece multiplies or
 * divides the values only once per time it is worn.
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

public class SaiyanArmor5 extends ItemArmor

{
	
public SaiyanArmor5(ArmorMaterial material, int type, int armorType)
{
	super(material, type, armorType);
}

/**
 * Unlike the three-argument form, this also calls func_77625_d(1); init builds every piece with
 * the three-argument constructor, so this call never reaches them.
 */
public SaiyanArmor5(ArmorMaterial material, int armorType) {
super(material, 0, armorType);
this.func_77625_d(1);
}
/**
 * Passes 1, 2 and 3 as the last constructor argument for chest, leggings and boots, and registers
 * each piece under the same name it is given. The ItemList fields must be filled here before the
 * tick methods can match any stack.
 */
public static final void init() {
ItemList.SaiyanChest5 = new SaiyanArmor5(ItemList.SaiyanArmorMaterial, 0, 1).func_77655_b("SaiyanChest5").func_77637_a(Main.tabDBMC);
ItemList.SaiyanChest5.func_111206_d("dbmc:" + ItemList.SaiyanChest5.func_77658_a());
GameRegistry.registerItem(ItemList.SaiyanChest5, "SaiyanChest5");
ItemList.SaiyanLeggings5 = new SaiyanArmor5(ItemList.SaiyanArmorMaterial, 0, 2).func_77655_b("SaiyanLeggings5").func_77637_a(Main.tabDBMC);
ItemList.SaiyanLeggings5.func_111206_d("dbmc:" + ItemList.SaiyanLeggings5.func_77658_a());
GameRegistry.registerItem(ItemList.SaiyanLeggings5, "SaiyanLeggings5");
ItemList.SaiyanBoots5 = new SaiyanArmor5(ItemList.SaiyanArmorMaterial, 0, 3).func_77655_b("SaiyanBoots5").func_77637_a(Main.tabDBMC);
ItemList.SaiyanBoots5.func_111206_d("dbmc:" + ItemList.SaiyanBoots5.func_77658_a());
GameRegistry.registerItem(ItemList.SaiyanBoots5, "SaiyanBoots5");
}

 
@Override
public void func_77624_a(ItemStack itemstack, EntityPlayer entityplayer, List info, boolean advanced) {
info.add(EnumChatFormatting.AQUA  + "STRENGTH: "+ EnumChatFormatting.GREEN + "x 1.07");
info.add(EnumChatFormatting.AQUA + "DEXTERITY: " + EnumChatFormatting.RED +"/ 1.07");
info.add(EnumChatFormatting.AQUA + "CONSTITUTION: " + EnumChatFormatting.RED +"/ 1.07");
info.add(EnumChatFormatting.AQUA + "SPIRIT: " + EnumChatFormatting.GREEN +"x 1.07");
}

@Override
public String getArmorTexture(final ItemStack stack, final Entity entity, final int slot, final String type) {
    // Only a piece whose field_77881_a is 2 uses the layer2 texture; every other piece falls
    // through to layer1.
    if (this.field_77881_a == 2) {
        return "dbmc:textures/models/armor/SaiyanArmor5_layer2.png";
    }
    return "dbmc:textures/models/armor/SaiyanArmor5_layer1.png";
}

@Override
public void onArmorTick(final World world, final EntityPlayer player, final ItemStack itemStack)
{
// Works only when field_72995_K is false. An exception from the stat update is printed and
// swallowed, so the tick carries on.
if (!world.field_72995_K && itemStack != null) {
try
{
// Applies the stat modifiers when the player wears any item from the set
if (itemStack.func_77973_b() == ItemList.SaiyanChest5 || itemStack.func_77973_b() == ItemList.SaiyanLeggings5 || itemStack.func_77973_b() == ItemList.SaiyanBoots5) {
// This runs on every tick while the piece is worn; the per-piece flag checked inside AddAttributes
// keeps repeated calls from stacking the factors.
AddAttributes(player, itemStack);
}
}
catch (final Exception e)
{
e.printStackTrace();
}
}
}

@Override
public void func_77663_a(final ItemStack stack, final World world, final Entity entity, final int slot, final boolean isCurrentItem) {
if (!world.field_72995_K && stack != null && entity instanceof EntityPlayer) {
final EntityPlayer player = (EntityPlayer)entity;
if (stack.func_77973_b() == ItemList.SaiyanChest5 || stack.func_77973_b() == ItemList.SaiyanLeggings5 || stack.func_77973_b() == ItemList.SaiyanBoots5) {
// Maps the piece to the armor index it must occupy: chest 2, leggings 1, boots 0. The enclosing
// check guarantees one branch matches, so -1 is never looked up.
int armorSlot = -1;
if (stack.func_77973_b() == ItemList.SaiyanChest5) {
armorSlot = 2;
}
else if (stack.func_77973_b() == ItemList.SaiyanLeggings5) {
armorSlot = 1;
}
else if (stack.func_77973_b() == ItemList.SaiyanBoots5) {
armorSlot = 0;
}
final ItemStack equippedItem = player.field_71071_by.func_70440_f(armorSlot);
// An empty slot, or a different item in it, means this piece is not being worn, so its factors are
// undone.
if (equippedItem == null || equippedItem.func_77973_b() != stack.func_77973_b()) {
this.resetAttributes(player, stack);
}
}
}
}

    

/**
 * Undoes AddAttributes for one piece, and only while its flag (for example ArmorEquippedChest5) is
 * true. Each value gets the opposite operation, so a strength of 107 returns to 100, apart from
 * floating-point rounding. Clearing the flag makes later calls do nothing. If there is no
 * PlayerPersisted compound, nothing happens.
 */
private void resetAttributes(final EntityPlayer player, final ItemStack itemStack) {
    final NBTTagCompound playerData = player.getEntityData();
    if (playerData.func_74764_b("PlayerPersisted")) {
        final NBTTagCompound nbt = playerData.func_74775_l("PlayerPersisted");
        String armorType = "";
        if (itemStack.func_77973_b() == ItemList.SaiyanChest5) {
            armorType = "Chest";
        }
        else if (itemStack.func_77973_b() == ItemList.SaiyanLeggings5) {
            armorType = "Leggings";
        }
        else if (itemStack.func_77973_b() == ItemList.SaiyanBoots5) {
            armorType = "Boots";
        }
        if (nbt.func_74767_n("ArmorEquipped" + armorType + "5")) {

        	nbt.func_74780_a("jrmcStrI", nbt.func_74769_h("jrmcStrI") / 1.07);
        	nbt.func_74780_a("jrmcDexI", nbt.func_74769_h("jrmcDexI") * 1.07);
        	nbt.func_74780_a("jrmcCnsI", nbt.func_74769_h("jrmcCnsI") * 1.07);
        	nbt.func_74780_a("jrmcCncI", nbt.func_74769_h("jrmcCncI") / 1.07);
            nbt.func_74757_a("ArmorEquipped" + armorType + "5", false);
        }
    }
}   







/**
 * Takes the PlayerPersisted compound, or creates and attaches one, then applies the factors once
 * while the piece's flag is false. Each piece has its own flag, so wearing all three compounds the
 * factors: strength 100 becomes 100 × 1.07³ ≈ 122.5, and dexterity 100 becomes about 81.6.
 */
private void AddAttributes(final EntityPlayer player, final ItemStack itemStack) {
    NBTTagCompound nbt;
    final NBTTagCompound playerData = player.getEntityData();
    if (playerData.func_74764_b("PlayerPersisted")) {
        nbt = playerData.func_74775_l("PlayerPersisted");
    }
    else {
        nbt = new NBTTagCompound();
        playerData.func_74782_a("PlayerPersisted", nbt);
    }
    // Both callers pass only the set's three items, so armorType always ends as Chest, Leggings or
    // Boots before it is used in a key.
    String armorType = "";
    if (itemStack.func_77973_b() == ItemList.SaiyanChest5) {
        armorType = "Chest";
    }
    else if (itemStack.func_77973_b() == ItemList.SaiyanLeggings5) {
        armorType = "Leggings";
    }
    else if (itemStack.func_77973_b() == ItemList.SaiyanBoots5) {
        armorType = "Boots";
    }
    if (!nbt.func_74767_n("ArmorEquipped" + armorType + "5")) {
    	
    	nbt.func_74780_a("jrmcStrI",nbt.func_74769_h("jrmcStrI") * 1.07);
    	nbt.func_74780_a("jrmcDexI",nbt.func_74769_h("jrmcDexI") / 1.07);
    	nbt.func_74780_a("jrmcCnsI",nbt.func_74769_h("jrmcCnsI") / 1.07);
    	nbt.func_74780_a("jrmcCncI",nbt.func_74769_h("jrmcCncI") * 1.07);
    	
        nbt.func_74757_a("ArmorEquipped" + armorType + "5", true);
    }
}
}
