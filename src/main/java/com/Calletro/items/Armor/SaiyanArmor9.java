/*
 * Defines a three-piece armor set that multiplies or divides four player values in the
 * PlayerPersisted compound by 1.1. It also grants a potion effect scaled by the Main.SpeedBoost
 * enchantment level. init builds the pieces into ItemList. onArmorTick adds a piece's factors
 * once, guarded by an ArmorEquipped…9 flag, and refreshes the potion effect. func_77663_a calls
 * resetAttributes to reverse the factors when the piece is no longer in its armor slot. Add and
 * reset are exact inverses keyed by the same flag, so changing a factor in one requires the
 * matching change in the other.
 */
package com.Calletro.items.Armor;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SaiyanArmor9 extends ItemArmor

{
	
public SaiyanArmor9(ArmorMaterial material, int type, int armorType)
{
	super(material, type, armorType);
}

/**
 * Adds a func_77625_d(1) call on top of the three-argument form; init builds its pieces with the
 * three-argument form, so this path is not used there.
 */
public SaiyanArmor9(ArmorMaterial material, int armorType) {
super(material, 0, armorType);
this.func_77625_d(1);
}
/**
 * Builds chest, leggings and boots with last argument 1, 2 and 3, names each, puts it in
 * Main.tabDBMC, gives it a "dbmc:"-prefixed texture name and registers it. The tick methods rely
 * on these ItemList fields to recognise the pieces.
 */
public static final void init() {
ItemList.SaiyanChest9 = new SaiyanArmor9(ItemList.SaiyanArmorMaterial, 0, 1).func_77655_b("SaiyanChest9").func_77637_a(Main.tabDBMC);
ItemList.SaiyanChest9.func_111206_d("dbmc:" + ItemList.SaiyanChest9.func_77658_a());
GameRegistry.registerItem(ItemList.SaiyanChest9, "SaiyanChest9");
ItemList.SaiyanLeggings9 = new SaiyanArmor9(ItemList.SaiyanArmorMaterial, 0, 2).func_77655_b("SaiyanLeggings9").func_77637_a(Main.tabDBMC);
ItemList.SaiyanLeggings9.func_111206_d("dbmc:" + ItemList.SaiyanLeggings9.func_77658_a());
GameRegistry.registerItem(ItemList.SaiyanLeggings9, "SaiyanLeggings9");
ItemList.SaiyanBoots9 = new SaiyanArmor9(ItemList.SaiyanArmorMaterial, 0, 3).func_77655_b("SaiyanBoots9").func_77637_a(Main.tabDBMC);
ItemList.SaiyanBoots9.func_111206_d("dbmc:" + ItemList.SaiyanBoots9.func_77658_a());
GameRegistry.registerItem(ItemList.SaiyanBoots9, "SaiyanBoots9");
}

 
@Override
public void func_77624_a(ItemStack itemstack, EntityPlayer entityplayer, List info, boolean advanced) {

// Shows the factors AddAttributes uses, in key order: strength and constitution multiplied
// (green), dexterity and spirit divided (red).
info.add(EnumChatFormatting.AQUA  + "STRENGTH: "+ EnumChatFormatting.GREEN + "x 1.1");
info.add(EnumChatFormatting.AQUA + "DEXTERITY: " + EnumChatFormatting.RED +"/ 1.1");
info.add(EnumChatFormatting.AQUA + "CONSTITUTION: " + EnumChatFormatting.GREEN +"x 1.1");
info.add(EnumChatFormatting.AQUA + "SPIRIT: " + EnumChatFormatting.RED +"/ 1.1");
}

@Override
public String getArmorTexture(final ItemStack stack, final Entity entity, final int slot, final String type) {
    // Only pieces with field_77881_a equal to 2 use layer2; the rest use layer1.
    if (this.field_77881_a == 2) {
        return "dbmc:textures/models/armor/SaiyanArmor9_layer2.png";
    }
    return "dbmc:textures/models/armor/SaiyanArmor9_layer1.png";
}

@Override
public void onArmorTick(final World world, final EntityPlayer player, final ItemStack itemStack)
{
// Skipped when field_72995_K is true. Any exception from the stat or potion work is printed and
// the tick continues.
if (!world.field_72995_K && itemStack != null) {
try
{
// Applies the stat modifiers when the player wears any item from the set
if (itemStack.func_77973_b() == ItemList.SaiyanChest9 || itemStack.func_77973_b() == ItemList.SaiyanLeggings9 || itemStack.func_77973_b() == ItemList.SaiyanBoots9) {
AddAttributes(player, itemStack);

// armorLevel is this stack's level of Main.SpeedBoost. At 0 no effect is added. Otherwise the
// amplifier is armorLevel - 1, so level 2 gives amplifier 1. The 50-tick effect is requested again
// on every tick the piece is worn.
int armorLevel = EnchantmentHelper.func_77506_a(Main.SpeedBoost.field_77352_x, itemStack);
if(armorLevel > 0) {
	player.func_70690_d(new PotionEffect(Potion.field_76424_c.func_76396_c(), 50, armorLevel-1));
}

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
if (stack.func_77973_b() == ItemList.SaiyanChest9 || stack.func_77973_b() == ItemList.SaiyanLeggings9 || stack.func_77973_b() == ItemList.SaiyanBoots9) {
// Target armor index is chest 2, leggings 1, boots 0. The enclosing check ensures -1 is never
// used.
int armorSlot = -1;
if (stack.func_77973_b() == ItemList.SaiyanChest9) {
armorSlot = 2;
}
else if (stack.func_77973_b() == ItemList.SaiyanLeggings9) {
armorSlot = 1;
}
else if (stack.func_77973_b() == ItemList.SaiyanBoots9) {
armorSlot = 0;
}
final ItemStack equippedItem = player.field_71071_by.func_70440_f(armorSlot);
// The slot is empty or holds another item, so this piece's factors are reversed.
if (equippedItem == null || equippedItem.func_77973_b() != stack.func_77973_b()) {
this.resetAttributes(player, stack);
}
}
}
}

    

/**
 * Reverses one piece's factors only while its flag is true, then clears the flag. For example, a
 * strength of 110 divides back to 100 and a dexterity of 90.9 multiplies back to about 100.
 * Without a PlayerPersisted compound there is nothing to reverse.
 */
private void resetAttributes(final EntityPlayer player, final ItemStack itemStack) {
    final NBTTagCompound playerData = player.getEntityData();
    if (playerData.func_74764_b("PlayerPersisted")) {
        final NBTTagCompound nbt = playerData.func_74775_l("PlayerPersisted");
        String armorType = "";
        if (itemStack.func_77973_b() == ItemList.SaiyanChest9) {
            armorType = "Chest";
        }
        else if (itemStack.func_77973_b() == ItemList.SaiyanLeggings9) {
            armorType = "Leggings";
        }
        else if (itemStack.func_77973_b() == ItemList.SaiyanBoots9) {
            armorType = "Boots";
        }
        if (nbt.func_74767_n("ArmorEquipped" + armorType + "9")) {

        	nbt.func_74780_a("jrmcStrI", nbt.func_74769_h("jrmcStrI") / 1.1);
        	nbt.func_74780_a("jrmcDexI", nbt.func_74769_h("jrmcDexI") * 1.1);
        	nbt.func_74780_a("jrmcCnsI", nbt.func_74769_h("jrmcCnsI") / 1.1);
        	nbt.func_74780_a("jrmcCncI", nbt.func_74769_h("jrmcCncI") * 1.1);
            nbt.func_74757_a("ArmorEquipped" + armorType + "9", false);
        }
    }
}




/**
 * Creates PlayerPersisted if needed, then applies the factors once per piece while its flag is
 * false. All three pieces compound the effect: strength 100 becomes 100 × 1.1³ = 133.1, and
 * dexterity 100 becomes about 75.1.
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
    // Callers pass only the three set items, so armorType is always Chest, Leggings or Boots when
    // the key is built.
    String armorType = "";
    if (itemStack.func_77973_b() == ItemList.SaiyanChest9) {
        armorType = "Chest";
    }
    else if (itemStack.func_77973_b() == ItemList.SaiyanLeggings9) {
        armorType = "Leggings";
    }
    else if (itemStack.func_77973_b() == ItemList.SaiyanBoots9) {
        armorType = "Boots";
    }
    if (!nbt.func_74767_n("ArmorEquipped" + armorType + "9")) {
    	
    	nbt.func_74780_a("jrmcStrI",nbt.func_74769_h("jrmcStrI") * 1.1);
    	nbt.func_74780_a("jrmcDexI",nbt.func_74769_h("jrmcDexI") / 1.1);
    	nbt.func_74780_a("jrmcCnsI",nbt.func_74769_h("jrmcCnsI") * 1.1);
    	nbt.func_74780_a("jrmcCncI",nbt.func_74769_h("jrmcCncI") / 1.1);
    	
        nbt.func_74757_a("ArmorEquipped" + armorType + "9", true);
    }
}
}
