// Stand-in for Minecraft's EntityLivingBase: attributes, potion effects and the living update (which moves it by its motion).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private Map<String, IAttributeInstance> attributes;
    private final Map<Integer, PotionEffect> activePotions = new LinkedHashMap<Integer, PotionEffect>();

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
    }

    protected void func_110147_ax() {
        attributes = new HashMap<String, IAttributeInstance>();
        // Minecraft also registers knockback resistance and movement speed; here those give null.
        attributes.put(SharedMonsterAttributes.field_111267_a.func_111108_a(), new IAttributeInstance(SharedMonsterAttributes.field_111267_a));
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.get(attribute.func_111108_a());
    }

    public void func_70690_d(PotionEffect effect) {
        // An effect already active is replaced; Minecraft combines the two.
        activePotions.put(effect.func_76456_a(), effect);
    }

    public Map<Integer, PotionEffect> getActivePotions() {
        return activePotions;
    }

    /** Each effect one tick shorter; the ones run out are gone. */
    public void updatePotionEffects() {
        for (Iterator<PotionEffect> effects = activePotions.values().iterator(); effects.hasNext(); ) {
            if (!effects.next().func_76455_a()) {
                effects.remove();
            }
        }
    }

    public ItemStack func_70694_bm() {
        return null;
    }

    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70636_d();
    }

    /** The living update: effects, then the move by the entity's motion. */
    public void func_70636_d() {
        updatePotionEffects();
        // No gravity or drag applies, unlike Minecraft.
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
    }
}
