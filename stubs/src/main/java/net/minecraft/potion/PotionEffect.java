// Stand-in for Minecraft's PotionEffect: a potion's amplifier and remaining ticks.
package net.minecraft.potion;

public class PotionEffect {
    private final int potionID;
    private int duration;
    private final int amplifier;

    public PotionEffect(int potionID, int duration, int amplifier) {
        this.potionID = potionID;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int func_76456_a() {
        return potionID;
    }

    public int func_76459_b() {
        return duration;
    }

    public int func_76458_c() {
        return amplifier;
    }

    /** One tick less; false once it has run out. */
    public boolean func_76455_a() {
        // Only counts down; Minecraft also applies the effect.
        return --duration > 0;
    }

    @Override
    public String toString() {
        return Potion.field_76425_a[potionID].func_76393_a() + " x " + (amplifier + 1) + ", " + duration + " ticks";
    }
}
