/*
 * Turns a single-use item into a timed stat boost that lives in the player's "PlayerPersisted" NBT
 * compound. Right-clicking on the server checks the player's race, sets the "TempSaiyanRage" flag
 * and uses up the item, but leaves stats unchanged. updateSaiyanRageState hands the work to
 * updatePlayerState. That method applies the boost once the flag is set and jrmcState is 5, and
 * removes it when that stops holding or when more than 6000 ticks of overworld time have passed.
 * Removal restores values from the dbmc backup keys that applyRageBuff writes, so it changes
 * nothing until a buff has been applied.
 */
package com.Calletro.items.StateItems;

import JinRyuu.JRMCore.JRMCoreH;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class TempSaiyanRage
    extends Item
{
    private static final long DURATION = 300000L;
    
    public static final void init() {
        // Names the item, puts it in Main.tabDBMC, builds its texture name from the "dbmc:" prefix
        // and registers it under TempSaiyanRage, so the static ItemList field must be set before
        // the texture line reads it back.
        ItemList.TempSaiyanRage = new TempSaiyanRage().func_77655_b("TempSaiyanRage").func_77637_a(Main.tabDBMC);
        ItemList.TempSaiyanRage.func_111206_d("dbmc:" + ItemList.TempSaiyanRage.func_77658_a());
        GameRegistry.registerItem(ItemList.TempSaiyanRage, "TempSaiyanRage");
    }
    
    public TempSaiyanRage() {
        // Limits the stack to one item, so the decrement on use empties the slot.
        func_77625_d(1);
        
    }
    
    /**
     * Adds two colored tooltip lines; the text is fixed and ignores the stack, the player and the
     * advanced flag.
     */
    public void func_77624_a(final ItemStack stack, final EntityPlayer player, final List itemInformation, final boolean advanced) {
    	itemInformation.add(EnumChatFormatting.AQUA + "Upon Rightclick, gives player " + EnumChatFormatting.BLUE + "Saiyan Rage " + EnumChatFormatting.AQUA + "for 10 minutes!!!");
    	itemInformation.add(EnumChatFormatting.AQUA + "Becareful not to ascend or descend from " + EnumChatFormatting.GOLD + "SSJ2" + EnumChatFormatting.AQUA + ", or youll lose " + EnumChatFormatting.DARK_BLUE + "SSJRage");
    }
    
    /**
     * Does all of its work only when field_72995_K is false, the server side; on the client it
     * returns the stack untouched.
     */
    public ItemStack func_77659_a(final ItemStack item, final World world, final EntityPlayer player) {
        if (!world.field_72995_K) {
            // The race byte decides eligibility. Only values 0, 3, 4 and 5 are rejected below, so
            // 1, 2 and any other value go on.
            final int race = JRMCoreH.getByte(player, "jrmcRace");
            final NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
            // Each rejected race gets the same message and an unchanged stack back, so the item is
            // not used up.
            if (race != 1 && race != 2) {
                if (race == 0) {
                    if (!player.field_70170_p.field_72995_K) {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "You must be a Saiyan to use this item"));
                    }
                    return item;
                }
                if (race == 3) {
                    if (!player.field_70170_p.field_72995_K) {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "You must be a Saiyan to use this item"));
                    }
                    return item;
                }
                if (race == 4 || race == 5) {
                    if (!player.field_70170_p.field_72995_K) {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "You must be a Saiyan to use this item"));
                    }
                    return item;
                }
            }
            // A second use while the flag is still set only sends a message and keeps the item, so
            // the rage can't be stacked.
            if (nbt.func_74767_n("TempSaiyanRage")) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Sorry, you already are in " + EnumChatFormatting.BLUE + "Saiyan Rage!"));
            }
            else {
                // Only the flag is set here; the stat change waits for updatePlayerState to see
                // jrmcState 5.
                nbt.func_74757_a("TempSaiyanRage", true);
                // Stores the compound back on the entity data, so the flag also persists when
                // "PlayerPersisted" was not there before and the read above produced a fresh
                // compound.
                player.getEntityData().func_74782_a("PlayerPersisted", nbt);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "You are now in " + EnumChatFormatting.BLUE + "Saiyan Rage!"));
                // Drops the stack size from 1 to 0, which consumes the item.
                --item.field_77994_a;
            }
        }
        return item;
    }
    
    /**
     * Skips client worlds, then runs the state update and stores the compound fetched here back
     * under "PlayerPersisted".
     */
    public static void updateSaiyanRageState(final EntityPlayer player) {
        if (!player.field_70170_p.field_72995_K) {
            final NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
            updatePlayerState(player);
            player.getEntityData().func_74782_a("PlayerPersisted", nbt);
        }
    }
    
    /**
     * Works as a two-state switch keyed by "isBuffedByTempSaiyanRage", so the buff is applied and
     * removed at most once per cycle however often this runs.
     */
    private static void updatePlayerState(final EntityPlayer player) {
        final byte state = JRMCoreH.getByte(player, "jrmcState");
        final NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        final boolean tempSaiyanRage = nbt.func_74767_n("TempSaiyanRage");
        final boolean isCurrentlyBuffed = nbt.func_74767_n("isBuffedByTempSaiyanRage");
        // Reads the start time before the default is written; an absent key reads as 0, the same
        // value the default stores.
        final long startTime = nbt.func_74763_f("TempSaiyanRageStartTime");
        if (!nbt.func_74764_b("TempSaiyanRageStartTime")) {
            nbt.func_74772_a("TempSaiyanRageStartTime", 0L);
        }
        // Takes time from the overworld's total tick count, so every dimension shares one clock.
        final World overworld = DimensionManager.getWorld(0);
        final long currentTime = overworld.func_82737_E();
        // Example: start 1000 gives false at tick 7000 (6000 elapsed) and true at 7001. While
        // unbuffed the start is 0, but this only matters when combined with isCurrentlyBuffed.
        final boolean timerExpired = currentTime - startTime > 6000L;
        // The flag from the item is not enough; the player must also be in jrmcState 5.
        final boolean shouldBeBuffed = state == 5 && tempSaiyanRage;
        // Backs up and multiplies the stats, then records the start of the timer on the first tick
        // the conditions hold.
        if (shouldBeBuffed && !isCurrentlyBuffed) {
            applyRageBuff(nbt);
            nbt.func_74757_a("isBuffedByTempSaiyanRage", true);
            nbt.func_74772_a("TempSaiyanRageStartTime", currentTime);
        }
        else if ((!shouldBeBuffed || timerExpired) && isCurrentlyBuffed) {
            removeRageBuff(nbt);
            nbt.func_74757_a("isBuffedByTempSaiyanRage", false);
            nbt.func_74757_a("TempSaiyanRage", false);
            nbt.func_74772_a("TempSaiyanRageStartTime", 0L);
            // Only expiry sends a message; losing state 5 ends the rage without notice.
            if (timerExpired) {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Your " + EnumChatFormatting.BLUE + "Saiyan Rage" + EnumChatFormatting.YELLOW + " has worn off!"));
            }
        }
    }
    
    /**
     * Copies the four jrmc values into dbmc backups first, so the multiplier below reads the
     * originals.
     */
    private static void applyRageBuff(final NBTTagCompound nbt) {
        nbt.func_74780_a("dbmcStrI", nbt.func_74769_h("jrmcStrI"));
        nbt.func_74780_a("dbmcDexI", nbt.func_74769_h("jrmcDexI"));
        nbt.func_74780_a("dbmcCnsI", nbt.func_74769_h("jrmcCnsI"));
        nbt.func_74780_a("dbmcCncI", nbt.func_74769_h("jrmcCncI"));
        // Example: a stored 100.0 becomes 123.0, and the backup keeps 100.0.
        nbt.func_74780_a("jrmcStrI", nbt.func_74769_h("dbmcStrI") * 1.23);
        nbt.func_74780_a("jrmcDexI", nbt.func_74769_h("dbmcDexI") * 1.23);
        nbt.func_74780_a("jrmcCnsI", nbt.func_74769_h("dbmcCnsI") * 1.23);
        nbt.func_74780_a("jrmcCncI", nbt.func_74769_h("dbmcCncI") * 1.23);
    }
    
    /**
     * Checks only the Str backup and takes its presence to mean all four exist; with no backup,
     * nothing changes.
     */
    private static void removeRageBuff(final NBTTagCompound nbt) {
        if (nbt.func_74764_b("dbmcStrI")) {
            nbt.func_74780_a("jrmcStrI", nbt.func_74769_h("dbmcStrI"));
            nbt.func_74780_a("jrmcDexI", nbt.func_74769_h("dbmcDexI"));
            nbt.func_74780_a("jrmcCnsI", nbt.func_74769_h("dbmcCnsI"));
            nbt.func_74780_a("jrmcCncI", nbt.func_74769_h("dbmcCncI"));
            // Deleting the backups makes the next applyRageBuff capture fresh values.
            nbt.func_82580_o("dbmcStrI");
            nbt.func_82580_o("dbmcDexI");
            nbt.func_82580_o("dbmcCnsI");
            nbt.func_82580_o("dbmcCncI");
        }
    }
    
}
