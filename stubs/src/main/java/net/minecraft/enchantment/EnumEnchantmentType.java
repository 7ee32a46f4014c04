// Stand-in for Minecraft's EnumEnchantmentType: what an enchantment may go on.
package net.minecraft.enchantment;

public enum EnumEnchantmentType {
    armor, armor_torso
}
