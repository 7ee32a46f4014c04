/*
 * A sword that, while selected by a player, spawns flame particles at a point set by the player's
 * look direction, each time its inventory update runs. The position comes from the yaw and pitch
 * halfway between the previous and current rotation. It is pulled 0.4 blocks along those angles
 * from the player's eye height lowered by 0.6.
 */
package com.Calletro.items.Weapons;

import com.Calletro.Main;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.world.World;

public class TotsukaBlade
  extends ItemSword
{
  public TotsukaBlade(Item.ToolMaterial material)
  {
    super(material);
    func_77655_b("TotsukaBlade").func_77637_a(Main.tabDBMC);
    func_111206_d("dbmc:item.TotsukaBlade");
  }
  

  @Override
  public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
	    super.func_77663_a(stack, world, entity, itemSlot, isSelected);
	    // Particles appear only for the selected slot, and only when a player holds the blade.
	    if (isSelected && entity instanceof EntityPlayer) {
	        EntityPlayer player = (EntityPlayer) entity;
	        spawnFlameParticles(world, player);
	    }
	}
	
	private void spawnFlameParticles(World world, EntityPlayer player) {
	    // Weighting by 0.5 takes the midpoint between last tick's rotation and this tick's.
	    float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * 0.5f;
	    float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * 0.5f;
	    // Example: a yaw of 0 gives an xOffset of 0.4 and a zOffset of 0, so the flames sit 0.4
	    // blocks toward negative x.
	    double xOffset = Math.cos(Math.toRadians(yaw)) * 0.4;
	    double zOffset = Math.sin(Math.toRadians(yaw)) * 0.4;
	    double yOffset = Math.sin(Math.toRadians(pitch)) * 0.4;

	    // Two motionless particles are spawned at the same point on every update.
	    for (int i = 0; i < 2; i++) { // Increase the loop count for more particles
	        double x = player.field_70165_t - xOffset;
	        double y = player.field_70163_u + player.func_70047_e() - 0.6 - yOffset; // Adjust the y position
	        double z = player.field_70161_v - zOffset;
	        world.func_72869_a("flame", x, y, z, 0.0D, 0.0D, 0.0D);
	    }
	}
}
