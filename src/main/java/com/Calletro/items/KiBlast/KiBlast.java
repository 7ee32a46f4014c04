package com.Calletro.items.KiBlast;

import JinRyuu.JRMCore.JRMCoreH;

import com.Calletro.Packet.ModPacketHandler;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class KiBlast {

    private boolean isQKeyPressed = false; // 用于记录按键状态
    private boolean isLeftClickPressed = false; // 用于左键状态
    // 添加用于防抖动的时间戳记录
    private long lastQKeyUpdateTime = 0; // 按键最后更新时间
    private long lastLeftClickUpdateTime = 0; // 左键最后更新时间
    private static final long DEBOUNCE_TIME = 50; // 防抖动时间阈值（毫秒）

    /**
     * 使用客户端事件 {@link TickEvent.ClientTickEvent} 以确保在客户端正确侦听按键状态。
     */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only END means each state is sampled and sent at most once per tick.
        if (event.phase != TickEvent.Phase.END) return; // 只在 tick 结束阶段处理


        long currentTime = System.currentTimeMillis();


        /*
         * 检查“q”键和鼠标左键的按键状态。
         * 
         * 如果状态与之前记录的状态不同且已超过防抖动时间，
         * 则将当前状态发送到服务器，并更新记录的状态和时间。
         */
        boolean QisPressed = Minecraft.func_71410_x().field_71462_r == null && Keyboard.isKeyDown(Keyboard.KEY_Q); // 聊天等界面中输入的 q 不算
        boolean currentLeftClicked = Mouse.isButtonDown(0);

        // A change that arrives within DEBOUNCE_TIME of the last send is not lost. The stored
        // state stays unchanged, so a later tick sees the difference again and sends it once 50 ms
        // have passed.
        if (QisPressed != isQKeyPressed && currentTime - lastQKeyUpdateTime > DEBOUNCE_TIME) {
            ModPacketHandler.INSTANCE.sendToServer(new QisPressedMessage(QisPressed)); // 发送按键状态给服务器
            isQKeyPressed = QisPressed;
            lastQKeyUpdateTime = currentTime;
        }

        if (currentLeftClicked != isLeftClickPressed && currentTime - lastLeftClickUpdateTime > DEBOUNCE_TIME) {
            ModPacketHandler.INSTANCE.sendToServer(new LeftClickMessage(currentLeftClicked));
            isLeftClickPressed = currentLeftClicked;
            lastLeftClickUpdateTime = currentTime;
        }
    }

    private static final long EXECUTION_COOLDOWN = 200; // 设定冷却时间（毫秒）

    /**
     * 使用服务器事件 {@link TickEvent.PlayerTickEvent} 以确保在服务端正确响应按键组合。
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;

        // Both flags come from the NBT written by QisPressedMessage and LeftClickMessage. Holding
        // both with an empty hand fires repeatedly, at most once per EXECUTION_COOLDOWN (200 ms)
        // for each player.
        if (!player.field_70170_p.field_72995_K && event.phase == TickEvent.Phase.END) {
            NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
            // if player holding q
            boolean isHoldingQ = nbt.func_74767_n("SideButtonClick");
            boolean hasLeftClicked = nbt.func_74767_n("LeftClick");
            long currentTime = System.currentTimeMillis();
            if (isHoldingQ && hasLeftClicked) {
                // 获取玩家的主手物品
                ItemStack heldItem = player.func_71045_bC();

                // 如果玩家手上没有物品且冷却时间已过
                if (heldItem == null && (currentTime - nbt.func_74763_f("KiBlastLastExecutionTime") > EXECUTION_COOLDOWN)) {
                    executeCommand(player);
                    // The time is stored after every call, even when executeCommand refuses for
                    // lack of energy, so a refusal also starts the cooldown.
                    nbt.func_74772_a("KiBlastLastExecutionTime", currentTime); // 每个玩家各自的冷却时间
                }
            }
        }
    }

    private static void executeCommand(EntityPlayer player) {
        NBTTagCompound playerNbt = player.getEntityData().func_74775_l("PlayerPersisted");
        int[] PlyrAttrbts = JRMCoreH.PlyrAttrbts(player);
        byte pwr = JRMCoreH.getByte(player, "jrmcPwrtyp");
        byte rce = JRMCoreH.getByte(player, "jrmcRace");
        byte cls = JRMCoreH.getByte(player, "jrmcClass");
        int type = 1;
        int speed = 2;
        int color = 2;
        int density = 5;
        int sound = 1;
        int charge = 100;
        int curKi = playerNbt.func_74762_e("jrmcEnrgy");
        int maxKi = JRMCoreH.stat(player, 5, pwr, 5, PlyrAttrbts[5], rce, cls, JRMCoreH.SklLvl_KiBs(player, pwr));
        // For example, jrmcWilI 100 and jrmcStrI 40 give 100 + 10 = 110.
        int dmg = (int) Math.round(1*playerNbt.func_74762_e("jrmcWilI") + 0.25*playerNbt.func_74762_e("jrmcStrI"));

        // Because the comparison with 10% of maxKi is strict, a shot never leaves energy at or
        // below zero. jrmcRelease must also be above 0.
        if(curKi > (maxKi*0.1)&&playerNbt.func_74762_e("jrmcRelease")>0){
            // 能量足够时发射气弹，并消耗最大能量的 10%
            String command = "/dbcspawnki "
                    + type + " "
                    + speed + " "
                    + dmg + " "
                    + 0 + " "
                    + color + " "
                    + density + " "
                    + sound + " "
                    + charge + " "
                    + player.func_82114_b().field_71574_a + " "
                    + player.func_82114_b().field_71572_b + " "
                    + player.func_82114_b().field_71573_c + " "
                    + player.func_70005_c_();
            // For example, maxKi 1000 and curKi 150 give a cost of 100, leaving 50. Energy is
            // deducted before the command is dispatched.
            playerNbt.func_74768_a("jrmcEnrgy", (int) Math.round(curKi - maxKi * 0.1d));
            MinecraftServer.func_71276_C().func_71187_D().func_71556_a(player, command);
        }else{
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "You do not have enough energy!"));
        } 
        }

}
