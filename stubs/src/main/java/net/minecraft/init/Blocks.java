// Stand-in for Minecraft's Blocks: the blocks the game has.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityCommandBlock;
import net.minecraft.world.World;

public class Blocks {
    /**
     * Only three blocks here; Minecraft's Blocks holds every block, read from its registry.
     */
    public static final Block field_150350_a = new Block("air", false);
    public static final Block field_150348_b = new Block("stone", true);
    public static final Block field_150483_bI = new Block("command_block", true) {
        @Override
        public TileEntity func_149915_a(World world, int meta) {
            return new TileEntityCommandBlock();
        }
    };
}
