package com.Calletro.items.Weapons.Powerpole;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Listens to every living entity's update tick; only players holding a Powerpole are affected.
 */
public class EventHandler {

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        // Check if the player is holding the powerpole
        if (event.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entity;
            // The 20-tick effect is applied again on every tick while the pole is held, so it
            // never runs out while held.
            if (player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof Powerpole) {
                // Give the player a jump boost
                player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 20, 10));
            }
        }

        // Check if the player is deflecting an incoming ki attack
        if (event.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entity;
            if (player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof Powerpole) {
                // Deflect incoming projectiles
                Powerpole powerpole = (Powerpole) player.func_71045_bC().func_77973_b();
                // Passes true for isHeld so the deflection branch in Powerpole can run from here.
                // That branch still needs the usingPowerPole flag and the same stack instance.
                powerpole.func_77663_a(player.func_71045_bC(), player.field_70170_p, player, player.field_71071_by.field_70461_c, true);
            }
        }
    }
}
