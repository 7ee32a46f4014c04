package com.Calletro.items.Enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;

public class EnchantmentSpeedBoost extends Enchantment {
    public EnchantmentSpeedBoost(int id,int rarity) {
        super(id, rarity, EnumEnchantmentType.armor_torso);
        this.func_77322_b("SpeedBoost");
    }

    /**
     * Level 1 gives 5, level 2 gives 15, level 3 gives 25: ten more per level.
     */
    public int func_77321_a(int level) {
        return 5 + (level - 1) * 10;
    }

    /**
     * Always 20 above func_77321_a for the same level; level 2 gives 35.
     */
    public int func_77317_b(int level) {
        return this.func_77321_a(level) + 20;
    }

    public int func_77325_b() {
        return 3;
    }

}
