// Stand-in for Minecraft's TileEntityCommandBlock: a command block with its command logic.
package net.minecraft.tileentity;

import net.minecraft.command.server.CommandBlockLogic;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public class TileEntityCommandBlock extends TileEntity {
    private final CommandBlockLogic logic = new CommandBlockLogic() {
        @Override
        public ChunkCoordinates func_82114_b() {
            return new ChunkCoordinates(field_145851_c, field_145848_d, field_145849_e);
        }

        @Override
        public World func_130014_f_() {
            return field_145850_b;
        }
    };

    public CommandBlockLogic func_145993_a() {
        return logic;
    }
}
