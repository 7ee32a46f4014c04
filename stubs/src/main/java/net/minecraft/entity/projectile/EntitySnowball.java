// Stand-in for Minecraft's EntitySnowball.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Minecraft's snowball is a throwable with gravity and impact; this has neither.
 */
public class EntitySnowball extends Entity {
    public EntitySnowball(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }
}
