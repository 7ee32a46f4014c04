// Stand-in for Minecraft's TileEntity: the data of a block at a position.
package net.minecraft.tileentity;

import net.minecraft.world.World;

public class TileEntity {
    protected World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public void place(World world, int x, int y, int z) {
        field_145850_b = world;
        field_145851_c = x;
        field_145848_d = y;
        field_145849_e = z;
    }
}
