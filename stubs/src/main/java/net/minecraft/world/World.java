// Stand-in for Minecraft's World: its time, entities, blocks by position with their metadata (air where none is set), sounds and particles.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class World {
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final Map<String, TileEntity> tileEntities = new HashMap<String, TileEntity>();
    private final Map<String, Integer> metadata = new HashMap<String, Integer>();
    private long totalTime;
    /** What happened in the world: spawns, removals, blocks, sounds and particles. */
    public final List<String> log = new ArrayList<String>();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    public long func_82737_E() {
        return totalTime;
    }

    public void func_82738_a(long time) {
        totalTime = time;
    }

    private void log(String event) {
        log.add(event);
        System.out.println("[world] " + event);
    }

    private static String at(double x, double y, double z) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
    }

    /**
     * Always returns true, where Minecraft returns false if the entity's chunk is not loaded.
     */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        log("spawned " + entity.func_70005_c_() + " at " + at(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
        return true;
    }

    /**
     * Minecraft marks the entity dead and unloads it later; this stub drops it from the list at
     * once.
     */
    public void removeEntity(Entity entity) {
        if (field_72996_f.remove(entity)) {
            log("removed " + entity.func_70005_c_());
        }
    }

    /** The entities of the class whose boxes meet the box. */
    public List func_72872_a(Class type, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : field_72996_f) {
            if (type.isInstance(entity) && entity.field_70121_D.func_72326_a(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    public List func_72839_b(Entity excluded, AxisAlignedBB box) {
        List found = func_72872_a(Entity.class, box);
        found.remove(excluded);
        return found;
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
        log("sound " + sound + " at " + entity.func_70005_c_());
    }

    public void func_72869_a(String particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        log("particle " + particle + " at " + at(x, y, z));
    }

    private static String key(int x, int y, int z) {
        return x + "," + y + "," + z;
    }

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z) == Blocks.field_150350_a;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        String key = key(x, y, z);
        tileEntities.remove(key);
        metadata.remove(key);
        if (block == Blocks.field_150350_a) {
            blocks.remove(key);
        } else {
            blocks.put(key, block);
            // The tile entity is always made with metadata 0, whereas Minecraft passes the new
            // metadata.
            TileEntity tileEntity = block.func_149915_a(this, 0);
            if (tileEntity != null) {
                tileEntity.place(this, x, y, z);
                tileEntities.put(key, tileEntity);
            }
        }
        log("block " + block + " at " + key);
        return true;
    }

    /** The block with its metadata (the flags, whom to tell of the change, mean nothing here). */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        func_147449_b(x, y, z, block);
        if (meta != 0) {
            metadata.put(key(x, y, z), meta);
        }
        return true;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147449_b(x, y, z, Blocks.field_150350_a);
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tileEntities.get(key(x, y, z));
    }
}
