// Stand-in for Minecraft's FontRenderer: "draws" text by printing it with its screen position.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumChatFormatting;

public class FontRenderer {
    /** What was drawn, as "x,y: text" without colour codes. */
    public final List<String> drawn = new ArrayList<String>();

    /** Returns the width drawn, six pixels a character. */
    public int func_78276_b(String text, int x, int y, int color) {
        String plain = EnumChatFormatting.func_110646_a(text);
        drawn.add(x + "," + y + ": " + plain);
        System.out.println("HUD " + x + "," + y + ": " + plain);
        // Minecraft returns the end x, not the width.
        return plain.length() * 6;
    }
}
