// Stand-in for Minecraft's ItemArmor: armourType 0 helmet, 1 chest, 2 leggings, 3 boots.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item {
    public final int field_77881_a;
    public final int field_77880_c;
    private final ArmorMaterial field_77878_bZ;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        field_77878_bZ = material;
        field_77880_c = renderIndex;
        field_77881_a = armorType;
        // Durability is the material's value as given here; vanilla multiplies the material's
        // factor by a per-piece amount.
        func_77656_e(material.durability);
        field_77777_bU = 1;
    }

    /** The armour slot the piece goes in: 0 boots, 1 leggings, 2 chest, 3 helmet. */
    public int armorSlot() {
        return 3 - field_77881_a;
    }

    /** Right-click puts one of the stack on, when its armour slot is free. */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.func_82169_q(armorSlot()) == null) {
            ItemStack worn = stack.func_77946_l();
            worn.field_77994_a = 1;
            player.field_71071_by.field_70460_b[armorSlot()] = worn;
            stack.field_77994_a--;
        }
        return stack;
    }

    public static class ArmorMaterial {
        private final String name;
        private final int durability;
        private final int[] reductionAmounts;
        private final int enchantability;

        public ArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability) {
            this.name = name;
            this.durability = durability;
            this.reductionAmounts = reductionAmounts;
            this.enchantability = enchantability;
        }

        public int func_78044_b(int armorType) {
            return reductionAmounts[armorType];
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
