// Stand-in for Minecraft's EnumAction: how an item in use is held.
package net.minecraft.item;

public enum EnumAction {
    /**
     * This lacks eat and drink, which Minecraft has.
     */
    none, block, bow
}
