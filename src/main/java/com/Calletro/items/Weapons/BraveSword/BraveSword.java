/*
 * A sword that changes into the Spirit Sword under certain conditions. When used on the server, it
 * first filters by the JRMCore race byte. Races 0, 3 and 4 get a refusal message and keep the
 * sword unchanged. Every other race goes on to the check. If the persisted `TempSaiyanRage` flag
 * is set and the state byte is 5, the sword is swapped. The swap records the current overworld
 * tick as `spiritSwordStartTime`, and SpiritSword later uses that tick to time how long the swap
 * lasts.
 */
package com.Calletro.items.Weapons.BraveSword;

import JinRyuu.JRMCore.JRMCoreH;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class BraveSword
  extends ItemSword
{
  public BraveSword(Item.ToolMaterial material)
  {
    super(material);
    func_77655_b("BraveSword").func_77637_a(Main.tabDBMC);
    func_111206_d("dbmc:item.BraveSword");
  }

  @Override
  public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
  	  itemInformation.add(EnumChatFormatting.AQUA + "For the hope of all of humanity");
      itemInformation.add(EnumChatFormatting.AQUA + "Try press 'RightClick' when holding this item, when in SSJ Rage");
  }
  
  
  public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
      if (!player.field_70170_p.field_72995_K) {
          byte race = JRMCoreH.getByte(player, "jrmcRace");
          byte state = JRMCoreH.getByte(player, "jrmcState");
          NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
          // Uses the overworld's total time so that this start tick and SpiritSword's duration
          // check read the same clock, whatever dimension the player is in.
          World overworld = DimensionManager.getWorld(0); 
          long currentTime = overworld.func_82737_E();

          // Races 1 and 2 fall through to the rage check. Any race value not listed here, such as
          // 5, also falls through, because only 0, 3 and 4 return early.
          if (race == 1 || race == 2) {
              // Allowed for Saiyan and Half-Saiyan
          } else if (race == 0) {
              // Not allowed for Humans
              if (!player.field_70170_p.field_72995_K) {
                  player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "go away"));
              }
              return itemStack;
          } else if (race == 3) {
              // Cannot use the item
              if (!player.field_70170_p.field_72995_K) {
                  player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "go away"));
              }
              return itemStack;
          } else if (race == 4) {
              // Arcosian message
              if (!player.field_70170_p.field_72995_K) {
                  player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "go away Arcosian"));
              }
              return itemStack;
          }

          // Swap to Spirit Sword only if in Rage and in state 5
          if (nbt.func_74767_n("TempSaiyanRage") && state == 5) {
              ItemStack spiritSword = new ItemStack(ItemList.SpiritSword);
              nbt.func_74772_a("spiritSwordStartTime", currentTime); // Store the current tick when the item is swapped
              // The returned stack replaces the held one, so the Brave Sword in hand becomes a
              // single Spirit Sword.
              return spiritSword;
          }
      }
      return itemStack;
  }
}
