// Stand-in for Minecraft's InventoryPlayer: 36 main slots (0-8 the hotbar), 4 armour slots and the held slot.
package net.minecraft.entity.player;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryPlayer {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    public boolean field_70459_e;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70462_a[field_70461_c];
    }

    public ItemStack func_70440_f(int slot) {
        return field_70460_b[slot];
    }

    /** Slots 0-35 are the main inventory, 36-39 the armour. */
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < field_70462_a.length) {
            field_70462_a[slot] = stack;
        } else {
            field_70460_b[slot - field_70462_a.length] = stack;
        }
    }

    /** Each worn piece's tick, in the world given (the server's, or the client's copy). */
    public void tickArmor(World world) {
        for (ItemStack worn : field_70460_b.clone()) {
            if (worn != null) {
                worn.func_77973_b().onArmorTick(world, field_70458_d, worn);
            }
        }
    }

    /** The worn piece into the first free main slot; it stays worn when none is free. Returns it, or null. */
    public ItemStack takeOff(int slot) {
        ItemStack worn = field_70460_b[slot];
        if (worn == null || !func_70441_a(worn)) {
            return null;
        }
        field_70460_b[slot] = null;
        return worn;
    }

    public void func_70296_d() {
        field_70459_e = true;
    }

    /** One fewer of the first stack of the item; false when there is none. */
    public boolean func_146026_a(Item item) {
        for (int slot = 0; slot < field_70462_a.length; slot++) {
            if (field_70462_a[slot] != null && field_70462_a[slot].func_77973_b() == item) {
                if (--field_70462_a[slot].field_77994_a <= 0) {
                    field_70462_a[slot] = null;
                }
                return true;
            }
        }
        return false;
    }

    /** Into the first free main slot; false when none is free. */
    public boolean func_70441_a(ItemStack stack) {
        // Only an empty slot takes the stack; Minecraft first tops up stacks of the same item.
        for (int slot = 0; slot < field_70462_a.length; slot++) {
            if (field_70462_a[slot] == null) {
                field_70462_a[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
