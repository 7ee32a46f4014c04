package com.Calletro.HUDRenderer;

import com.Calletro.items.TPCaps.TPBooster10Percent;
import com.Calletro.items.TPCaps.TPBooster15Percent;
import com.Calletro.items.TPCaps.TPBooster20Percent;
import com.Calletro.items.TPCaps.TPBooster5Percent;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * Client-only overlay that draws the TP booster timer at a fixed spot, 5 by 70 pixels from the top
 * left.
 */
@SideOnly(Side.CLIENT)
public class HUDRenderer {

    @SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent event) {
        // Drawing only for the TEXT element keeps the timer in the same pass as the other overlay
        // text.
        if (event.type == RenderGameOverlayEvent.ElementType.TEXT) {
            renderHUD(Minecraft.func_71410_x().field_71439_g);
        }
    }

    public static void renderHUD(EntityPlayer player) {
        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer fontRenderer = mc.field_71466_p;

        // Calculate the position of the timer on the screen
        int x = 5; // Offset for X position
        int y = 70; // Offset for Y position

        // Get the remaining time for the TP boosters
        int Minutes = TPBooster5Percent.remainingMinutes;
        // The shown time comes from the 5% booster alone, and the status packet writes the same
        // time to all four. Seconds %= 60 bounds stray values, so 75 shows as 15. Negative values
        // keep their sign.
        int Seconds = TPBooster5Percent.remainingSeconds;

        // Keep the seconds below one minute
        Seconds %= 60;

        // Draw the timer text on the HUD if any TP booster is active
        if (TPBooster5Percent.remainingSeconds <= 0 && TPBooster5Percent.remainingMinutes <= 0 &&
                TPBooster10Percent.remainingSeconds <= 0 && TPBooster10Percent.remainingMinutes <= 0 &&
                TPBooster15Percent.remainingSeconds <= 0 && TPBooster15Percent.remainingMinutes <= 0 &&
                TPBooster20Percent.remainingSeconds <= 0 && TPBooster20Percent.remainingMinutes <= 0) {
            // No booster is active
            fontRenderer.func_78276_b(EnumChatFormatting.RED + "TP Booster Inactive", x, y, 0xFFFFFF);
        } else {
            // At least one booster is active
            String timerText = String.format("TP Booster Active: " + EnumChatFormatting.GOLD + "%02d:%02d", Minutes, Seconds);
            // The formatting codes in the text override the white base colour. A time of 125
            // seconds shows as "02:05".
            fontRenderer.func_78276_b(EnumChatFormatting.GREEN + timerText, x, y, 0xFFFFFF);
        }
    }

}
