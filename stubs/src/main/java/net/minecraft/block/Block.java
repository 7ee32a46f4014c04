// Stand-in for Minecraft's Block (with Forge's isReplaceable): a kind of block, solid or not.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Block {
    private final String name;
    private final boolean solid;

    public Block(String name, boolean solid) {
        this.name = name;
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

    /** Whether placing a block here replaces this one. */
    public boolean isReplaceable(World world, int x, int y, int z) {
        // Forge decides this by the block's material; here, by solidity.
        return !solid;
    }

    /** The tile entity a block of this kind gets when placed, or null. */
    public TileEntity func_149915_a(World world, int meta) {
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
