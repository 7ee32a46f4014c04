// Stand-in for Minecraft's GuiScreen: a screen open over the game, such as the chat or the inventory.
package net.minecraft.client.gui;

public class GuiScreen {
}
