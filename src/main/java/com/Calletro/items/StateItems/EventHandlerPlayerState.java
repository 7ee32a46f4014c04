package com.Calletro.items.StateItems;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.event.entity.living.LivingEvent;

public class EventHandlerPlayerState {
    public static void init() {
        FMLCommonHandler.instance().bus().register(new EventHandlerPlayerState());
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        EntityPlayer player = event.player;
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

        if (nbt.func_74767_n("TempLegendary")) {
            nbt.func_74757_a("TempLegendary", false);
            player.getEntityData().func_74782_a("PlayerPersisted", nbt);

            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your Legendary Super Saiyan effect has worn off!"));

            String curEffects = nbt.func_74779_i("jrmcStatusEff").replace("L", "");
            nbt.func_74778_a("jrmcStatusEff", curEffects);
        }

        if (nbt.func_74767_n("PermLegendary")) {
            nbt.func_74778_a("jrmcStatusEff", "L" + nbt.func_74779_i("jrmcStatusEff"));
        }

        if (nbt.func_74767_n("TempDivine")) {
            nbt.func_74757_a("TempDivine", false);
            player.getEntityData().func_74782_a("PlayerPersisted", nbt);

            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your Divine Energy has worn off!"));

            String curEffects = nbt.func_74779_i("jrmcStatusEff").replace("V", "");
            nbt.func_74778_a("jrmcStatusEff", curEffects);
        }

        if (nbt.func_74767_n("PermDivine")) {
            nbt.func_74778_a("jrmcStatusEff", "V" + nbt.func_74779_i("jrmcStatusEff"));
        }

        if (nbt.func_74767_n("TempMajin")) {
            nbt.func_74757_a("TempMajin", false);
            player.getEntityData().func_74782_a("PlayerPersisted", nbt);

            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your Majin curse mark has worn off!"));

            String curEffects = nbt.func_74779_i("jrmcStatusEff").replace("J", "");
            nbt.func_74778_a("jrmcStatusEff", curEffects);
        }

        if (nbt.func_74767_n("PermMajin")) {
            nbt.func_74778_a("jrmcStatusEff", "J" + nbt.func_74779_i("jrmcStatusEff"));
        }
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entity;
            TempSaiyanRage.updateSaiyanRageState(player);
        }
    }
}
