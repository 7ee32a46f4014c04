// Stand-in for JRMCore's EntityEnAttacks (another mod's entity): a ki attack with its damage.
package JinRyuu.JRMCore.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEnAttacks extends Entity {
    public int damage;
    public String owner = "";

    public EntityEnAttacks(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }
}
