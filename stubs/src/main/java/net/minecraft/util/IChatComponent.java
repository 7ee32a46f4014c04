// Stand-in for Minecraft's IChatComponent: a chat message.
package net.minecraft.util;

public interface IChatComponent {
    /** The text, with its colour codes. */
    String func_150254_d();
}
