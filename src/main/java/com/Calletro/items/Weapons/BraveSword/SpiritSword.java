/*
 * The Spirit Sword's two behaviours, a ki blast on use and a timed reversion. On use, it checks a
 * 3-second wall-clock cooldown stored on the item's own NBT. If the cooldown has passed, it spends
 * 20% of max ki to run the `dbcspawnki` command as the player. Each tick while in a player's
 * inventory on the server, it replaces itself with a fresh Brave Sword in the same slot in four
 * cases: the player isn't holding this exact stack; the state isn't 5; the rage flag is off; or
 * DURATION ticks have passed since the start tick that BraveSword recorded in the player's
 * persisted data. Dropping the item is always refused.
 */
package com.Calletro.items.Weapons.BraveSword;

import JinRyuu.JRMCore.JRMCoreH;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class SpiritSword extends ItemSword {
	
    /**
     * This key lives on the sword stack's own tag, not on the player's data.
     */
    private static final String COOLDOWN_TAG_SPIRIT_SWORD = "SpiritSwordCooldown";
    /**
     * Measured in real milliseconds from the system clock, unlike DURATION, which counts overworld
     * ticks.
     */
    private static final long COOLDOWN_TIME = 3000; // Cooldown time in milliseconds
    private static int DURATION = 500; // Duration in ticks

    public SpiritSword(Item.ToolMaterial material) {
        super(material);
        func_77655_b("SpiritSword").func_77637_a(Main.tabDBMC);
        func_111206_d("dbmc:item.SpiritSword");
    }
    
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
  	  itemInformation.add(EnumChatFormatting.AQUA + "For the hope of all of humanity");
    }

    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
      if (!player.field_70170_p.field_72995_K) {
          NBTTagCompound nbt = item.func_77978_p();
          NBTTagCompound playerNbt = player.getEntityData().func_74775_l("PlayerPersisted");
          int[] PlyrAttrbts = JRMCoreH.PlyrAttrbts(player);
          byte pwr = JRMCoreH.getByte(player, "jrmcPwrtyp");
          byte rce = JRMCoreH.getByte(player, "jrmcRace");
          byte cls = JRMCoreH.getByte(player, "jrmcClass");
          
          int type=2;
          int speed=2;
          int color=2;
          int density=5;
          int sound=1;
          int charge=100;
          int curKi=playerNbt.func_74762_e("jrmcEnrgy");
          int maxKi=JRMCoreH.stat(player, 5, pwr, 5, PlyrAttrbts[5], rce, cls, JRMCoreH.SklLvl_KiBs(player, pwr));
          // Damage is five times the willpower stat, so a stat of 40 gives 200.
          int dmg= (int) Math.round(playerNbt.func_74762_e("jrmcWilI")*5.0);
          

          // A new sword has no tag yet, so one is attached before the cooldown is read or written.
          if (nbt == null) {
              nbt = new NBTTagCompound();
              item.func_77982_d(nbt);
          }

          long currentTime = System.currentTimeMillis();
          // A missing key reads as 0, so the first use always passes the cooldown check.
          long lastUsed = nbt.func_74763_f(COOLDOWN_TAG_SPIRIT_SWORD);

          if (currentTime - lastUsed >= COOLDOWN_TIME) {
              // The timestamp is written before the energy check, so a failed attempt also starts
              // a fresh 3-second cooldown.
              nbt.func_74772_a(COOLDOWN_TAG_SPIRIT_SWORD, currentTime);
              // The blast needs more than 20% of max ki and a release above 0. With a max of 1000,
              // current ki must exceed 200, and 200 is then subtracted.
              if (curKi>(maxKi*0.20) && playerNbt.func_74762_e("jrmcRelease")>0) {         	  
               // The arguments are positional: type, speed, damage, 0, colour, density, sound,
               // charge, then the player's block coordinates and name.
               String command = "/dbcspawnki " + type + " " + speed + " " + dmg + " " + 0 + " " + color + " " + density + " " + sound + " " + charge + " " + player.func_82114_b().field_71574_a + " " + player.func_82114_b().field_71572_b + " " + player.func_82114_b().field_71573_c + " " + player.func_70005_c_();               
               playerNbt.func_74768_a("jrmcEnrgy", (int) Math.round(curKi-(maxKi*0.20)));
           		// Runs through the server's command manager with the player as sender, so the
           		// command sees the player's permissions and position.
           		MinecraftServer.func_71276_C().func_71187_D().func_71556_a(player, command);
           		nbt.func_74757_a("swordBlast", true); // on the player's own sword, as its cooldown
              }else {

                  player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "You do not have enough energy!"));
                  // This flag decides whether later attempts during the cooldown print the wait
                  // message. After a failed attempt they stay silent.
                  nbt.func_74757_a("swordBlast", false);
               } 
          } else {
        	  if (nbt.func_74767_n("swordBlast")) {
              	  // Shows the remaining seconds as a decimal, so 1200 ms left prints as 1.2.
              	  player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "You must wait " + EnumChatFormatting.DARK_BLUE + (Math.ceil(COOLDOWN_TIME - (currentTime - lastUsed)) / 1000) + EnumChatFormatting.GOLD + " before using this again!"));
              }}
      }
      return item;
  }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean isHeld) {
        // Runs for this stack wherever it sits in the player's inventory, not only when it is in
        // hand.
        if (!world.field_72995_K && entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
            byte race = JRMCoreH.getByte(player, "jrmcRace");
            byte state = JRMCoreH.getByte(player, "jrmcState");


            // Zero means no swap is being timed, and the duration check below skips it.
            if (!nbt.func_74764_b("spiritSwordStartTime")) {
                nbt.func_74772_a("spiritSwordStartTime", 0);
            }

            World overworld = DimensionManager.getWorld(0); 
            long currentTime = overworld.func_82737_E();
            long spiritSwordStartTime = nbt.func_74763_f("spiritSwordStartTime");

            // Check if the player is not holding the Spirit Sword anymore
            if (player.func_71045_bC() != itemStack) {
                transformBackToBraveSword(player, slot);
                nbt.func_74772_a("spiritSwordStartTime", 0); // Reset the timer
            }

            // Revert the swap if the player is no longer in state 5
            if ((state != 5 && race != 1) || (state != 5 && race != 2)) {
                transformBackToBraveSword(player, slot);
                nbt.func_74772_a("spiritSwordStartTime", 0); // Reset the timer
            }

            // Check if the player's rage is over or not
            if (!nbt.func_74767_n("TempSaiyanRage")) {
                transformBackToBraveSword(player, slot);
                nbt.func_74772_a("spiritSwordStartTime", 0); // Reset the timer
            }

            // If the spirit sword start time has been recorded, check if the duration has passed
            if (spiritSwordStartTime > 0) {
                long elapsedTicks = currentTime - spiritSwordStartTime;
                if (elapsedTicks >= DURATION) {
                    transformBackToBraveSword(player, slot);
                    nbt.func_74772_a("spiritSwordStartTime", 0); // Reset the timer
                }
            }
        }
    }

    /**
     * Overwrites the given slot, marks the inventory changed, and plays a pop sound at the player.
     */
    private void transformBackToBraveSword( EntityPlayer player, int slot) {
        ItemStack braveSword = new ItemStack(ItemList.BraveSword);

        // Set the player's inventory with the Brave Sword
        player.field_71071_by.func_70299_a(slot, braveSword);
        player.field_71071_by.func_70296_d();
        player.field_70170_p.func_72956_a(player, "random.pop", 0.5F, 1.0F);
    }
    
    @Override
    public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) {
        if (item.func_77973_b() == ItemList.SpiritSword) {
          	  player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot drop the Spirit Sword!"));
            return false; // Prevent the item from being dropped
        }
        // Both branches return false, so every drop is refused. Only a Spirit Sword also prints
        // the warning.
        return false;
    }
}
