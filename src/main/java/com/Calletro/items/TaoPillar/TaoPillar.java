package com.Calletro.items.TaoPillar;

import com.Calletro.Entities.EntityTaoPillar;
import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class TaoPillar extends Item {

    public static void init() {
        ItemList.TaoPillar = new TaoPillar().func_77655_b("TaoPillar").func_77637_a(Main.tabDBMC);
        ItemList.TaoPillar.func_111206_d("dbmc:" + ItemList.TaoPillar.func_77658_a());
        GameRegistry.registerItem(ItemList.TaoPillar, "TaoPillar");
    }

    /**
     * This is also the use duration, so timeLeft in func_77615_a counts down from 100.
     */
    private static final int MAX_CHARGE_TIME = 100; // Maximum charge time in ticks (5 seconds)

    public TaoPillar() {
        this.func_77625_d(16); // max stack size
        this.func_77656_e(MAX_CHARGE_TIME); // item durability, equal to max charge time
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Passes MAX_CHARGE_TIME as the duration, which is what func_77615_a subtracts timeLeft
        // from.
        player.func_71008_a(itemStack, this.func_77626_a(itemStack));
        return itemStack;
    }

    @Override
    public void func_77615_a(ItemStack itemStack, World world, EntityPlayer player, int timeLeft) {
        // For example, releasing with 60 ticks left gives a chargeTime of 40.
        int chargeTime = this.func_77626_a(itemStack) - timeLeft;

        if (!world.field_72995_K) {
            // 20 charge ticks make 1.0 power, so a full 100-tick charge gives 5.0.
            float power = chargeTime / 20.0F;
            EntityTaoPillar entity = new EntityTaoPillar(world);
            double velocityMultiplier = 5.0;  // Increase this to make the entity shoot faster
            entity.func_70634_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
            // The velocity is the look vector × power × 5, so a full charge gives 25 times the
            // look vector.
            entity.field_70159_w = player.func_70040_Z().field_72450_a * power * velocityMultiplier;
            entity.field_70181_x = player.func_70040_Z().field_72448_b * power * velocityMultiplier;
            entity.field_70179_y = player.func_70040_Z().field_72449_c * power * velocityMultiplier;
            world.func_72838_d(entity);
            // The player is set riding the entity just launched, so they travel with it.
            player.func_70078_a(entity);  // Set the player as riding the entity

            // Durability drops only on the branch that spawns the entity.
            itemStack.func_77972_a(1, player); // reduce item durability by 1 each time it's used
        }
    }

    @Override
    public ItemStack func_77654_b(ItemStack itemStack, World world, EntityPlayer player) {
        // Held for the full charge time: the use finishes by itself and launches at full charge
        this.func_77615_a(itemStack, world, player, 0);
        return itemStack;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return MAX_CHARGE_TIME;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.bow;
    }

}
