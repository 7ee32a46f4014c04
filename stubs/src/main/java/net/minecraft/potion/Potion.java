// Stand-in for Minecraft's Potion: potions by id.
package net.minecraft.potion;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76424_c = new Potion(1, "potion.moveSpeed");
    public static final Potion field_76430_j = new Potion(8, "potion.jump");

    public final int field_76415_H;
    private final String name;

    /**
     * Vanilla's constructor takes a harm flag and colour, not the name.
     */
    protected Potion(int id, String name) {
        field_76415_H = id;
        this.name = name;
        field_76425_a[id] = this;
    }

    public int func_76396_c() {
        return field_76415_H;
    }

    public String func_76393_a() {
        return name;
    }
}
