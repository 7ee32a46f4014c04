package com.Calletro.Entities;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Rideable animal that turns to face its rider, is removed on horizontal collision and never takes
 * fall damage.
 */
public class EntityTaoPillar extends EntityAnimal {

    private float scale = 0.5f;

    public EntityTaoPillar(World world) {
        super(world);
        // With scale 0.5 the hitbox is 0.5 by 0.5 blocks.
        func_70105_a(1.0F * scale, 1.0F * scale); // Set the size of the entity

    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable entity) {
        return null; // No child entities
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D); // Set the entity's maximum health
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // If a player is riding the pillar, turn the pillar towards them
        if (!this.field_70170_p.field_72995_K && this.field_70153_n instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) this.field_70153_n;
            // Calculate the rotation based on the player's position
            double dx = player.field_70165_t - this.field_70165_t;
            double dz = player.field_70161_v - this.field_70161_v;
            // atan2 gives an angle from +X, and subtracting 90 turns it into yaw, where 0 faces
            // +Z. A rider at dx 0, dz 1 gives 90 - 90 = 0. A rider exactly on top (dx = dz = 0)
            // gives -90.
            float rotation = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            this.field_70177_z = rotation;

            // Apply the new yaw, keeping the current pitch
            this.func_70101_b(rotation, this.field_70125_A);
        }

        // Check if the pillar has collided horizontally in the move of the living update above
        if (this.field_70132_H && !this.field_70170_p.field_72995_K) {
            // If the player is riding, dismount them
            if (this.field_70153_n instanceof EntityPlayer) {
                // Dismounting first keeps the rider from staying attached to a removed entity.
                this.field_70153_n.func_70078_a(null);
            }
            // Remove the pillar after the collision
            this.func_70106_y();
        }
    }

    /**
     * Mounts the first player found within 2 blocks of the hitbox on every axis. Any other nearby
     * players are ignored.
     */
    public void onLanded() {
        // Look for players near the pillar
        List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class, this.field_70121_D.func_72314_b(2.0D, 2.0D, 2.0D));
        if (!players.isEmpty()) {
            // A player is nearby, make them ride it
            EntityPlayer player = players.get(0); // Assuming only one player can be on the pillar
            player.func_70078_a(this);
        }
    }

    /**
     * Returning its own box makes the pillar solid to other entities.
     */
    public AxisAlignedBB func_70046_E() {
        return this.field_70121_D;
    }

    public AxisAlignedBB func_70114_g(Entity entity) {
        return entity.field_70121_D;
    }

    public AxisAlignedBB getCollisionBoundingBox() {
        return this.field_70121_D;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.field_70143_R > 0.0F) {
            // This is cleared on every living update, so fall distance never builds up to a
            // damaging landing.
            this.field_70143_R = 0.0F; // Reset the fall distance to avoid taking fall damage
        }
    }
}
