package com.Calletro.items.Weapons.Powerpole;

import JinRyuu.JRMCore.entity.EntityEnAttacks;

import com.Calletro.Main;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * While the use action is held, this sword pushes nearby arrows, snowballs and EntityEnAttacks
 * away from the player, once per entity. The "using" state is a boolean under PERSISTED_NBT_TAG in
 * the player's entity data. It is set when use starts and cleared on release or when the use
 * finishes.
 */
public class Powerpole extends ItemSword {

    private static final int MAX_DURATION = 200; // Maximum duration of the deflect effect in ticks
    private static final double COLLISION_BOX_DISTANCE = 2.0; // Distance from the player to the collision box center
    private static final double COLLISION_BOX_WIDTH = 4.0; // Width of the collision box
    private static final double PUSH_STRENGTH = 1.0; // The strength of the push applied to deflected attacks

    public Powerpole(Item.ToolMaterial material) {
        super(material);
        this.func_77655_b("Powerpole");
        this.func_77637_a(Main.tabDBMC);
        this.func_111206_d("dbmc:item.Powerpole");
    }

	
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.AQUA + "Allows for the deflection of incoming ki attacks when holding 'Right Click'");
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Use start, release and the update all look up the flag through this same key path, so
        // they share one flag.
        NBTTagCompound nbt = player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);

        // Set the item's duration and play the powerpole sound
        player.func_71008_a(itemStack, MAX_DURATION);
        world.func_72956_a(player, "dbmc:powerpole", 1.0F, 1.0F);

        // Mark the player as using the powerpole
        nbt.func_74757_a("usingPowerPole", true);

        return itemStack;
    }
    
    /**
     * Clearing the flag here is what ends deflection when the button is let go early.
     */
    @Override
    public void func_77615_a(ItemStack itemStack, World world, EntityPlayer player, int timeLeft) {
    	 NBTTagCompound nbt = player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
         nbt.func_74757_a("usingPowerPole", false);
    }

    @Override
    public ItemStack func_77654_b(ItemStack itemStack, World world, EntityPlayer player) {
        // Held for the whole duration: the use finishes by itself and the deflection stops as on release
        this.func_77615_a(itemStack, world, player, 0);
        return itemStack;
    }

   
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(itemStack, world, entity, slot, isHeld);

        // Check if this is the player holding the item
        if (isHeld && entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            NBTTagCompound nbt = player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);

            // Check if the player is actively holding the powerpole
            if (!world.field_72995_K && player.func_71045_bC() == itemStack && nbt.func_74767_n("usingPowerPole")) {
                // Create a collision box that extends outward from the player
                double centerX = player.field_70165_t + MathHelper.func_76126_a(-player.field_70177_z / 180.0F * 3.1415927F) * COLLISION_BOX_DISTANCE;
                double centerY = player.field_70163_u + player.func_70047_e();
                double centerZ = player.field_70161_v + MathHelper.func_76134_b(-player.field_70177_z / 180.0F * 3.1415927F) * COLLISION_BOX_DISTANCE;
                // The centre sits 2 blocks out along the yaw. Yaw 0 gives offset (0, +2) on z; yaw
                // 90 gives sin(-π/2)·2 = -2 on x. The cube spans ±2 around it, so its near face
                // reaches back to the player's own position.
                AxisAlignedBB collisionBox = AxisAlignedBB.func_72330_a(
                        centerX - COLLISION_BOX_WIDTH / 2,
                        centerY - COLLISION_BOX_WIDTH / 2,
                        centerZ - COLLISION_BOX_WIDTH / 2,
                        centerX + COLLISION_BOX_WIDTH / 2,
                        centerY + COLLISION_BOX_WIDTH / 2,
                        centerZ + COLLISION_BOX_WIDTH / 2);

                // Deflect nearby projectiles trying to hit the player
                List<Entity> nearbyEntities = world.func_72839_b(player, collisionBox);
                for (Entity nearbyEntity : nearbyEntities) {
                    // Only these three types are pushed; anything else in the box is left alone.
                    if (nearbyEntity instanceof EntityArrow || nearbyEntity instanceof EntitySnowball || nearbyEntity instanceof EntityEnAttacks) {
                        // Deflect the projectile away from the player, with the blast sound once
                        if (!isDeflected(nearbyEntity)) {
                            world.func_72956_a(player, "dbmc:blast", 1.0F, 1.0F);
                            // The mark is set before the push, so a projectile still inside the
                            // box on later ticks gets no second push and no second sound.
                            markAsDeflected(nearbyEntity);
                            // This is the same direction as the box offset, since -sin(yaw) =
                            // sin(-yaw). It is a unit horizontal vector: yaw 90 gives dx = -1, dz
                            // = 0, so PUSH_STRENGTH is blocks per tick. The vertical speed is only
                            // halved.
                            double dx = -MathHelper.func_76126_a(player.field_70177_z * 3.1415927F / 180.0F);
                            double dz = MathHelper.func_76134_b(player.field_70177_z * 3.1415927F / 180.0F);
                            double dy = nearbyEntity.field_70181_x * 0.5;
                            nearbyEntity.field_70159_w = dx * PUSH_STRENGTH;
                            nearbyEntity.field_70181_x = dy;
                            nearbyEntity.field_70179_y = dz * PUSH_STRENGTH;
                            nearbyEntity.field_70133_I = true;
                        }
                    }
                }
            }
        }
    }

    // Helper methods to check if an entity has been deflected and mark them as deflected
    private boolean isDeflected(Entity entity) {
        NBTTagCompound nbt = entity.getEntityData();
        return nbt.func_74767_n("PowerpoleDeflected");
    }

    /**
     * Nothing here ever sets the mark back to false, so an entity is deflected at most once.
     */
    private void markAsDeflected(Entity entity) {
        NBTTagCompound nbt = entity.getEntityData();
        nbt.func_74757_a("PowerpoleDeflected", true);
    }
}
