// Stand-in for Minecraft's EntityPlayer: inventory, capabilities, the item in use, chat and command permission.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final String name;
    private ItemStack field_71074_e;
    private int field_71072_f;
    /** Every message the player got, without colour codes. */
    public final List<String> chat = new ArrayList<String>();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        String text = EnumChatFormatting.func_110646_a(message.func_150254_d());
        chat.add(text);
        System.out.println("[" + name + "] " + text);
    }

    public void func_146105_b(IChatComponent message) {
        func_145747_a(message);
    }

    /** Operators may use every command; others none. */
    @Override
    public boolean func_70003_b(int level, String command) {
        // The level and command are ignored; in Minecraft, anyone may use tell, help and me.
        return MinecraftServer.func_71276_C().func_71203_ab().func_152596_g(name);
    }

    @Override
    public ChunkCoordinates func_82114_b() {
        return new ChunkCoordinates(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + 0.5D),
                MathHelper.func_76128_c(field_70161_v));
    }

    @Override
    public World func_130014_f_() {
        return field_70170_p;
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    @Override
    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    /** The armour piece in the slot: 0 boots, 1 leggings, 2 chest, 3 helmet. */
    public ItemStack func_82169_q(int slot) {
        return field_71071_by.func_70440_f(slot);
    }

    public void func_71008_a(ItemStack stack, int ticks) {
        field_71074_e = stack;
        field_71072_f = ticks;
    }

    public boolean func_71039_bw() {
        return field_71074_e != null;
    }

    public ItemStack func_71011_bu() {
        return field_71074_e;
    }

    public int func_71052_bv() {
        return field_71072_f;
    }

    /** The item in use one tick further; when its time is up the use is finished (not stopped) and what it gives is in the hand. */
    public void updateItemUse() {
        // There is no check that the held stack is still the one in use; Minecraft stops the use
        // when it changes.
        if (field_71074_e != null && --field_71072_f <= 0) {
            ItemStack stack = field_71074_e;
            field_71074_e = null;
            field_71072_f = 0;
            ItemStack result = stack.func_77973_b().func_77654_b(stack, field_70170_p, this);
            if (result != stack && field_71071_by.func_70448_g() == stack) {
                field_71071_by.func_70299_a(field_71071_by.field_70461_c, result);
            }
        }
    }

    /** Stops using the item, telling it the ticks that were left. */
    public void func_71034_by() {
        ItemStack stack = field_71074_e;
        field_71074_e = null;
        if (stack != null) {
            stack.func_77973_b().func_77615_a(stack, field_70170_p, this, field_71072_f);
        }
        field_71072_f = 0;
    }
}
