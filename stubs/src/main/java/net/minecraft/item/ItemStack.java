// Stand-in for Minecraft's ItemStack: an item, its count, damage and tag (enchantments under "ench").
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;

public final class ItemStack {
    public int field_77994_a;
    private Item field_151002_e;
    private int field_77991_e;
    public NBTTagCompound field_77990_d;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        field_151002_e = item;
        field_77994_a = size;
        field_77991_e = damage;
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public int func_77960_j() {
        return field_77991_e;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    /**
     * Enchantments are stored here as a compound from id to level, so adding an id again
     * overwrites its level; vanilla keeps a list of id and lvl compounds.
     */
    public void func_77966_a(Enchantment enchantment, int level) {
        if (field_77990_d == null) {
            field_77990_d = new NBTTagCompound();
        }
        NBTTagCompound enchantments = field_77990_d.func_74775_l("ench");
        enchantments.func_74777_a(String.valueOf(enchantment.field_77352_x), (short) level);
        field_77990_d.func_74782_a("ench", enchantments);
    }

    /** Damages the stack; past its maximum one item of it breaks. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        // There is no Unbreaking roll or creative exemption here, unlike vanilla, and the entity
        // is ignored.
        if (field_151002_e.func_77612_l() > 0) {
            field_77991_e += amount;
            if (field_77991_e > field_151002_e.func_77612_l()) {
                field_77994_a--;
                field_77991_e = 0;
            }
        }
    }

    public IIcon func_77954_c() {
        return field_151002_e.func_77617_a(field_77991_e);
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        }
        return copy;
    }

    public List func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> lines = new ArrayList<String>();
        field_151002_e.func_77624_a(this, player, lines, advanced);
        return lines;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + field_151002_e.func_77658_a() + "@" + field_77991_e + (field_77990_d == null ? "" : field_77990_d.toString());
    }
}
