/*
 * Provides a stackable item that starts a 12000-tick TP booster, storing its state in the player's
 * "PlayerPersisted" NBT under keys that TPBooster15Percent also uses. On a server-side right-click
 * it sets the multiplier to 0.10 and the start time if no multiplier is stored, tells the client
 * through a TPBoosterStatusPacket, and uses one item unless the player is in creative mode. While
 * a booster is running, a right-click instead reports the time left. The nested TPBoostHandler
 * checks every living entity's update; once 12000 overworld ticks have passed for a player, it
 * zeroes the multiplier, clears the flags and sends an inactive packet.
 */
package com.Calletro.items.TPCaps;

import com.Calletro.Main;
import com.Calletro.Packet.ModPacketHandler;
import com.Calletro.Packet.TPBoosterStatusPacket;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class TPBooster10Percent extends Item {

    /**
     * Length in ticks; at 20 ticks per second, 12000 is ten minutes.
     */
    private static final int DURATION = 12000;

    /**
     * Static, so it holds one value for the whole game, not one per player; any activation sets it
     * and any expiry clears it.
     */
    public static boolean TPBooster10;

    public static int remainingSeconds;
    public static int remainingMinutes;

    public static final void init() {
        ItemList.TPBooster10Percent = new TPBooster10Percent()
            .func_77655_b("TPBooster10Percent")
            .func_77637_a(Main.tabDBMC);
        ItemList.TPBooster10Percent.func_111206_d("dbmc:" + ItemList.TPBooster10Percent.func_77658_a());
        GameRegistry.registerItem(ItemList.TPBooster10Percent, "TPBooster10Percent");
        // The handler's own constructor also registers it on the Forge event bus.
        MinecraftForge.EVENT_BUS.register(new TPBoostHandler());
    }

    public TPBooster10Percent() {
        // Lets the boosters stack to 64.
        this.func_77625_d(64);
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Runs only on the server; the client gets its state through the packet sent below.
        if (!world.field_72995_K) {

            NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

            // Writes defaults the first time, so the reads below and the handler's key check find
            // entries.
            if (!nbt.func_74764_b("TPBoostStartTime")) {
                nbt.func_74772_a("TPBoostStartTime", 0L);
                nbt.func_74776_a("TPBoosterMultiplier", 0.0F); // Initialize multiplier
            }

            World overworld = DimensionManager.getWorld(0);
            // With no overworld there is no clock to time the booster, so the use is refused and
            // the item kept.
            if (overworld == null) {
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error: Overworld not loaded."));
                return itemStack;
            }

            long currentTime = overworld.func_82737_E();
            long boostStartTime = nbt.func_74763_f("TPBoostStartTime");
            float tpMultiplier = nbt.func_74760_g("TPBoosterMultiplier");

            // A zero multiplier means no booster of either strength is running, because both items
            // share this key.
            if (tpMultiplier == 0.0f) {
                // No TP Booster active, activate it
                nbt.func_74772_a("TPBoostStartTime", currentTime);
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "TP Booster Activated!"));
                TPBooster10 = true;

                // Set TP Booster multiplier
                nbt.func_74776_a("TPBoosterMultiplier", 0.10f); // 10% bonus TP gain
                
                // Send packet to client to update the HUD
                nbt.func_74757_a("TPBoosterActive", true);
                // Sends the packet only when the player is a server-side EntityPlayerMP.
                if (player instanceof EntityPlayerMP) {
                    ModPacketHandler.INSTANCE.sendTo(new TPBoosterStatusPacket(true, 600), (EntityPlayerMP) player);
                    System.out.println("Sent packet: TP Booster active = true");
                }

                // Creative-mode players keep the item.
                if (!player.field_71075_bZ.field_75098_d) {
                    itemStack.field_77994_a--;
                }
            } else {
                // Example: start 1000, now 4600 gives 3600 elapsed and 8400 ticks left, which is
                // 420 seconds, reported as 7 mins 0 secs.
                long elapsedTicks = currentTime - boostStartTime;
                int remainingTicks = DURATION - (int) elapsedTicks;

                // When the time is up but the handler has not reset the multiplier yet, nothing is
                // sent and the item is kept.
                if (remainingTicks > 0) {
                    int seconds = remainingTicks / 20;
                    int minutes = seconds / 60;
                    seconds %= 60;

                    player.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.GREEN + "You must wait " +
                        EnumChatFormatting.GOLD + minutes + " mins " +
                        seconds + " secs " + EnumChatFormatting.GREEN +
                        " until your current TPBooster expires to use another."));
                }
            }
        }
        return itemStack;
    }

    public static class TPBoostHandler {

        public TPBoostHandler() {
            // Registers the handler on the Forge event bus when it is built.
            MinecraftForge.EVENT_BUS.register(this);
        }

        @SubscribeEvent
        public void onPlayerTick(LivingEvent.LivingUpdateEvent event) {
            // The event fires for every living entity; only players are checked.
            if (event.entityLiving instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) event.entityLiving;
                NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

                // Players who have never used a booster lack the key and are skipped at once.
                if (!nbt.func_74764_b("TPBoostStartTime")) {
                    return;
                }

                long boostStartTime = nbt.func_74763_f("TPBoostStartTime");
                float tpMultiplier = nbt.func_74760_g("TPBoosterMultiplier");

                // The same keys are read by the TPBooster15Percent handler, so whichever runs
                // first does the reset and the other then sees zero.
                if (tpMultiplier > 0.0f) {

                    World overworld = DimensionManager.getWorld(0);
                    if (overworld == null) {
                        player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error: Overworld not loaded."));
                        return;
                    }

                    long currentTime = overworld.func_82737_E();
                    long elapsedTicks = currentTime - boostStartTime;

                    // Example: started at tick 1000, the booster expires on the first update at
                    // tick 13000 or later.
                    if (elapsedTicks >= DURATION) {
                        // Boost expired
                        nbt.func_74776_a("TPBoosterMultiplier", 0.0f); // Reset multiplier
                        player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "TP Booster Expired!"));
                        // Clears the 10% flag even when the booster that expired came from the 15%
                        // item.
                        TPBooster10Percent.TPBooster10 = false;
                        nbt.func_74757_a("TPBoosterActive", false);
                        // Send packet to update the HUD
                        ModPacketHandler.INSTANCE.sendTo(new TPBoosterStatusPacket(false, 0), (EntityPlayerMP) player);
                    }
                }
            }
        }
    }
}
