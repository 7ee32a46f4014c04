package com.Calletro.items.OverCharge;

import com.Calletro.Packet.ModPacketHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class OverchargeKeyHandler {

    /**
     * This is static, so every registered instance shares the same edge state.
     */
    private static boolean wasKeyDown = false;
    public static void init(){
        FMLCommonHandler.instance().bus().register(new OverchargeKeyHandler());
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // 使用 LWJGL 键码表示键盘按键，例如 Keyboard.KEY_LEFT_CONTROL
            // 打开聊天或其他界面时输入的字母不算按键
            boolean isKeyDown = Minecraft.func_71410_x().field_71462_r == null && Keyboard.isKeyDown(Keyboard.KEY_C); //got to find another for this please.

            // Only transitions send a packet: one on press, one on release, none while held.
            // Opening a screen while holding C counts as a release.
            if (isKeyDown && !wasKeyDown) {
                // 发送按键按下事件到服务器
                ModPacketHandler.INSTANCE.sendToServer(new KeyPressPacket(true));
            } else if (!isKeyDown && wasKeyDown) {
                // 发送按键释放事件到服务器
                ModPacketHandler.INSTANCE.sendToServer(new KeyPressPacket(false));
            }

            wasKeyDown = isKeyDown;
        }
    }
}
