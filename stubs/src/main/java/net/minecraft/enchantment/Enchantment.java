// Stand-in for Minecraft's Enchantment: enchantments by unique id.
package net.minecraft.enchantment;

public class Enchantment {
    public static final Enchantment[] field_77331_b = new Enchantment[256];
    /**
     * Minecraft's protection enchantments are a subclass with levels up to 4 and their own
     * enchantability; here they are plain Enchantments, so their maximum level is 1.
     */
    public static final Enchantment field_77332_c = new Enchantment(0, 10, EnumEnchantmentType.armor).func_77322_b("protect.all");
    public static final Enchantment field_77327_f = new Enchantment(3, 2, EnumEnchantmentType.armor).func_77322_b("protect.explosion");

    public final int field_77352_x;
    private final int weight;
    public EnumEnchantmentType field_77351_y;
    protected String field_77350_z;

    public Enchantment(int id, int weight, EnumEnchantmentType type) {
        if (field_77331_b[id] != null) {
            throw new IllegalArgumentException("Duplicate enchantment id! " + id);
        }
        field_77352_x = id;
        this.weight = weight;
        field_77351_y = type;
        field_77331_b[id] = this;
    }

    public Enchantment func_77322_b(String name) {
        field_77350_z = name;
        return this;
    }

    public String func_77320_a() {
        return "enchantment." + field_77350_z;
    }

    public int func_77324_c() {
        return weight;
    }

    public int func_77321_a(int level) {
        return 1 + level * 10;
    }

    public int func_77317_b(int level) {
        return func_77321_a(level) + 5;
    }

    public int func_77325_b() {
        return 1;
    }
}
