package com.Calletro.items.OverCharge;

import com.Calletro.Main;
import com.Calletro.Packet.ModPacketHandler;
import com.Calletro.Packet.SyncPlayerDataPacket;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class OverCharge extends Item {

    public static final void init(){
        ItemList.OverCharge = new OverCharge().func_77655_b("OverChargeCheck").func_77637_a(Main.tabDBMC);
        ItemList.OverCharge.func_111206_d("dbmc:" + ItemList.OverCharge.func_77658_a());
        GameRegistry.registerItem(ItemList.OverCharge, "OverChargeCheck");
    }
    public OverCharge() {
        this.func_77625_d(64);  // 最大堆叠数为64
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            // 通过NBT存储 OverChargeCheck
            NBTTagCompound playerData = player.getEntityData();
            NBTTagCompound nbt = playerData.func_74775_l("PlayerPersisted");
            // These defaults apply only on first use: level 0 and a MaxRelease of 100.
            if (!nbt.func_74764_b("OverChargeCheck")) {
                nbt.func_74780_a("OverChargeCheck", 0);
            }
            if (!nbt.func_74764_b("MaxRelease")) {
                nbt.func_74780_a("MaxRelease", 100);
            }
            // These three are reset on every use, even when the Release check below fails, so any
            // hold in progress restarts.
            nbt.func_74768_a("HOLD_DURATION",1000);
            nbt.func_74772_a("keyPressStartTime",0);
            nbt.func_74757_a("isKeyPressed",false);

            double overChargeCheck = nbt.func_74769_h("OverChargeCheck");
            // A jrmcRelease of at least 100 is needed. Below that, only the message follows the
            // resets above.
            if (!(nbt.func_74762_e("jrmcRelease") >= 100)) {
                player.func_145747_a(new ChatComponentTranslation(EnumChatFormatting.GOLD + "Your Release must be at least 100 to use this item, go " + EnumChatFormatting.GOLD + "Unlock your Potential"));

            } else if (overChargeCheck < 5.0) {
                player.func_145747_a(new ChatComponentTranslation(EnumChatFormatting.GOLD + "You begin to maximize your abilities and learn Overcharge level " + (overChargeCheck + 1.0)));
                nbt.func_74780_a("OverChargeCheck", overChargeCheck + 1.0);
                nbt.func_74780_a("MaxRelease", (nbt.func_74769_h("MaxRelease") + 5.0));
                player.field_71071_by.func_146026_a(this);  // 删除物品
                playerData.func_74782_a("PlayerPersisted", nbt);
            } else {
                player.func_145747_a(new ChatComponentTranslation(
                        EnumChatFormatting.GOLD + "Your power is already at its peak, therefore no changes occurred " + overChargeCheck));
            }

        }

        return itemStack;
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            EntityPlayer player = event.player;
            NBTTagCompound playerData = player.getEntityData();
            NBTTagCompound nbt = playerData.func_74775_l("PlayerPersisted");
            int Ki=nbt.func_74762_e("jrmcEnrgy");
            // While jrmcEnrgy is at or below 0, jrmcRelease is set back to 0 on every tick.
            if(Ki<=0){
                nbt.func_74768_a("jrmcRelease", 0);
            }


            if (nbt.func_74764_b("MaxRelease") && nbt.func_74764_b("jrmcRelease")) {
                double maxRelease = nbt.func_74769_h("MaxRelease");
                double currentRelease = nbt.func_74769_h("jrmcRelease");
                double overChargeCheck = nbt.func_74769_h("OverChargeCheck");
                // This must run before the check below so that ReleaseUp reflects this tick's
                // elapsed hold time.
                isHoldingKeyForDuration(player);
                // 增加释放值 每秒增加5点，不能超过MaxRelease
                if (nbt.func_74767_n("isKeyPressed") && nbt.func_74767_n("ReleaseUp")) {
                    if (currentRelease < maxRelease) {
                        double newRelease = Math.min(maxRelease, currentRelease + 5.0);
                        // Level n allows Release up to 100 + 5n, so a step is kept only when the
                        // result stays within 100..100+5n. For example, level 2, Release 105 and
                        // MaxRelease 110 give 110. A result below 100 is never stored.
                        if ((newRelease >= 100.0 && newRelease <= 105.0 && overChargeCheck >= 1.0) ||
                                (newRelease >= 100.0 && newRelease <= 110.0 && overChargeCheck >= 2.0) ||
                                (newRelease >= 100.0 && newRelease <= 115.0 && overChargeCheck >= 3.0) ||
                                (newRelease >= 100.0 && newRelease <= 120.0 && overChargeCheck >= 4.0) ||
                                (newRelease >= 100.0 && newRelease <= 125.0 && overChargeCheck == 5.0)) {
                            nbt.func_74780_a("jrmcRelease", newRelease);
                            // Clearing ReleaseUp here limits each trigger to one 5-point step.
                            nbt.func_74757_a("ReleaseUp", false);
                            playerData.func_74782_a("PlayerPersisted", nbt);
                        }
                    }
                }
            }
        }
    }

    // 按住按键达到 HOLD_DURATION 毫秒后设置 ReleaseUp 并重新计时
    private void isHoldingKeyForDuration(EntityPlayer player) {
        NBTTagCompound playerData = player.getEntityData();
        NBTTagCompound nbt = playerData.func_74775_l("PlayerPersisted");
        long elapsed = System.currentTimeMillis() - nbt.func_74763_f("keyPressStartTime");
        if (nbt.func_74767_n("isKeyPressed")) {
            // 每次 HOLD_DURATION 毫秒后，增加 jrmcRelease
            if (elapsed >= nbt.func_74762_e("HOLD_DURATION") ) {
                nbt.func_74757_a("ReleaseUp", true);
                nbt.func_74772_a("keyPressStartTime", System.currentTimeMillis());
            } else {
                nbt.func_74757_a("ReleaseUp", false);
            }
        }
    }
    // Add a method to synchronize player data
    private void syncPlayerData(EntityPlayer player) {
        // Only an EntityPlayerMP can be sent to; any other player is skipped.
        if (player instanceof EntityPlayerMP) {
            NBTTagCompound playerData = player.getEntityData();
            NBTTagCompound nbt = playerData.func_74775_l("PlayerPersisted");

            // Sends the player's persisted data to that player's client
            ModPacketHandler.INSTANCE.sendTo(new SyncPlayerDataPacket(nbt), (EntityPlayerMP) player);
        }
    }

}
