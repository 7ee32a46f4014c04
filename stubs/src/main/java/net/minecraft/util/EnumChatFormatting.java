// Stand-in for Minecraft's EnumChatFormatting: chat colours, written as the section sign and their code.
package net.minecraft.util;

public enum EnumChatFormatting {
    /**
     * Holds only some of Minecraft's colours.
     */
    DARK_BLUE('1'), DARK_PURPLE('5'), GOLD('6'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    /** The text without its colour codes. */
    public static String func_110646_a(String text) {
        return text == null ? null : text.replaceAll("\u00a7[0-9a-fk-or]", "");
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
