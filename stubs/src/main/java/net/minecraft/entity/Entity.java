// Stand-in for Minecraft's Entity: position, motion, rotation, bounding box, riding and the Forge data compound.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public Entity field_70153_n;
    public Entity field_70154_o;
    public boolean field_70132_H;
    public boolean field_70133_I;
    public boolean field_70128_L;
    public float field_70143_R;
    private NBTTagCompound customEntityData;

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0, 0, 0);
        func_70088_a();
    }

    /** The state an entity starts with. */
    protected void func_70088_a() {
        // Minecraft's entityInit is abstract; this stub gives it a body that clears the dead flag
        // and fall distance.
        field_70128_L = false;
        field_70143_R = 0.0F;
    }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) {
            customEntityData = new NBTTagCompound();
        }
        return customEntityData;
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double half = field_70130_N / 2.0F;
        field_70121_D = AxisAlignedBB.func_72330_a(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    public void func_70101_b(float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }

    /** Moves by the amounts along y, then x, then z; the first solid block in the path stops the move along that axis. */
    public void func_70091_d(double dx, double dy, double dz) {
        // Unlike Minecraft's moveEntity, nothing steps up blocks or collides with other entities.
        reach(1, dy);
        double x = reach(0, dx);
        double z = reach(2, dz);
        field_70132_H = x != dx || z != dz;
    }

    /** Moves the box along one axis up to the face of the first solid block ahead of it; returns the distance moved. */
    private double reach(int axis, double d) {
        if (d == 0) {
            return 0;
        }
        AxisAlignedBB box = field_70121_D;
        double[] min = {box.field_72340_a, box.field_72338_b, box.field_72339_c};
        double[] max = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
        double[] from = min.clone();
        double[] to = max.clone();
        if (d > 0) {
            to[axis] += d;
        } else {
            from[axis] += d;
        }
        for (int x = MathHelper.func_76128_c(from[0]); x < to[0]; x++) {
            for (int y = MathHelper.func_76128_c(from[1]); y < to[1]; y++) {
                for (int z = MathHelper.func_76128_c(from[2]); z < to[2]; z++) {
                    if (field_70170_p.func_147439_a(x, y, z).isSolid()) {
                        int face = new int[] {x, y, z}[axis];
                        if (d > 0 && face >= max[axis]) {
                            d = Math.min(d, face - max[axis]);
                        } else if (d < 0 && face + 1 <= min[axis]) {
                            d = Math.max(d, face + 1 - min[axis]);
                        }
                    }
                }
            }
        }
        double[] at = {field_70165_t, field_70163_u, field_70161_v};
        at[axis] += d;
        func_70107_b(at[0], at[1], at[2]);
        if (axis == 1 && d != 0) {
            // Minecraft grows fall distance only on downward moves and clears it on landing; here
            // any upward move clears it and landing keeps it.
            field_70143_R = d < 0 ? field_70143_R - (float) d : 0.0F;
        }
        return d;
    }

    /** Rides the entity, or gets off with null. */
    public void func_70078_a(Entity mount) {
        // Getting off with null leaves the rider where it is; Minecraft puts it on top of the
        // mount.
        if (field_70154_o != null) {
            field_70154_o.field_70153_n = null;
            field_70154_o = null;
        }
        if (mount != null) {
            if (mount.field_70153_n != null) {
                mount.field_70153_n.field_70154_o = null;
            }
            field_70154_o = mount;
            mount.field_70153_n = this;
        }
    }

    public void func_70106_y() {
        field_70128_L = true;
        // Minecraft only sets the flag and the world drops the entity on a later tick; here it
        // goes at once.
        field_70170_p.removeEntity(this);
    }

    public void func_70071_h_() {
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
    }

    /** The unit vector the entity looks along. */
    public Vec3 func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z);
        double pitch = Math.toRadians(field_70125_A);
        return Vec3.func_72443_a(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public AxisAlignedBB func_70046_E() {
        return null;
    }

    public AxisAlignedBB func_70114_g(Entity entity) {
        return null;
    }

    public String func_70005_c_() {
        // Minecraft gives the entity type's translated name, not the class name.
        return getClass().getSimpleName();
    }
}
