package com.Calletro.items.Hakai;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class Hakai extends Item {
    public static final void init() {
        ItemList.Hakai = new Hakai().func_77655_b("Hakai").func_77637_a(Main.tabDBMC);
        ItemList.Hakai.func_111206_d("dbmc:" + ItemList.Hakai.func_77658_a());
        GameRegistry.registerItem(ItemList.Hakai, "Hakai");
    }

    public Hakai() {
        this.func_77625_d(1);
    }

    @Override
    public ItemStack  func_77659_a(ItemStack item, World world, EntityPlayer player) {
        // The command, the chat line and the stack change run only when field_72995_K is false.
        // Otherwise the stack is returned unchanged.
        if (!player.field_70170_p.field_72995_K) {
            int type=1;
            int speed=2;
            int color=3;
            int density=5;
            int sound=1;
            int charge=100;
            int dmg=1000000000;

            // Arguments are positional: type, speed, dmg, a fixed 0, color, density, sound,
            // charge, then the three func_82114_b coordinates, and the player's name last.
            String command = "/dbcspawnki "
                    + type + " "
                    + speed + " "
                    + dmg + " "
                    + 0 + " "
                    + color + " "
                    + density + " "
                    + sound + " "
                    + charge + " "
                    + player.func_82114_b().field_71574_a + " "
                    + player.func_82114_b().field_71572_b + " "
                    + player.func_82114_b().field_71573_c + " "
                    + player.func_70005_c_();

            // MinecraftServer.func_71276_C()返回MinecraftServer的实例
            MinecraftServer.func_71276_C().func_71187_D().func_71556_a(player, command);
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.LIGHT_PURPLE+"HAKAI!!!"));
            // When field_75098_d is set, the stack is never reduced.
            if (!player.field_71075_bZ.field_75098_d) {
                item.field_77994_a-=1;
            }
        }
        return item;
    }
}
