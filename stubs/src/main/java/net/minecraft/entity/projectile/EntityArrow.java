// Stand-in for Minecraft's EntityArrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * No flight, hit or pickup logic, unlike Minecraft's arrow.
 */
public class EntityArrow extends Entity {
    public EntityArrow(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }
}
