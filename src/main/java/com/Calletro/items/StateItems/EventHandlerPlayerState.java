/*
 * Keeps the temporary and permanent status effects granted by the state items in step with death,
 * and runs per-player checks on living updates. On respawn, each Temp flag in the persisted
 * compound is cleared with a red chat notice and its letter is stripped from the status string.
 * Each matching Perm flag then puts its letter back at the front. A living update for a player
 * first hands it to TempSaiyanRage, then ticks each listed Saiyan armour item against that player.
 */
package com.Calletro.items.StateItems;

import com.Calletro.items.ItemList;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.event.entity.living.LivingEvent;

public class EventHandlerPlayerState {
    /**
     * Must run once during mod setup; the handler receives no events until this registers a fresh
     * instance on the FML bus.
     */
    public static void init() {
        FMLCommonHandler.instance().bus().register(new EventHandlerPlayerState());
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        EntityPlayer player = event.player;
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

        if (nbt.func_74767_n("TempLegendary")) {
            nbt.func_74757_a("TempLegendary", false);
            // Writing the compound back attaches it even if the lookup produced a new one. The
            // status edit just below still changes that same object through nbt.
            player.getEntityData().func_74782_a("PlayerPersisted", nbt);

            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your Legendary Super Saiyan effect has worn off!"));

            // String.replace strips every copy of the letter, so "LLV" becomes "V".
            String curEffects = nbt.func_74779_i("jrmcStatusEff").replace("L", "");
            nbt.func_74778_a("jrmcStatusEff", curEffects);
        }

        // This runs after the temp removal, so a player holding both flags ends with the letter
        // restored: "LV" goes to "V" and back to "LV".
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
            // A Saiyan armour piece that left its slot any way (dropped, stored, broken, lost at death) undoes its stats
            // as it does from the main inventory: each piece's inventory tick undoes them when it is not worn
            for (Item piece : new Item[] {ItemList.SaiyanChest1, ItemList.SaiyanLeggings1, ItemList.SaiyanBoots1, ItemList.SaiyanChest2,
                    ItemList.SaiyanLeggings2, ItemList.SaiyanBoots2, ItemList.SaiyanChest3, ItemList.SaiyanLeggings3, ItemList.SaiyanBoots3,
                    ItemList.SaiyanChest4, ItemList.SaiyanLeggings4, ItemList.SaiyanBoots4, ItemList.SaiyanChest5, ItemList.SaiyanLeggings5,
                    ItemList.SaiyanBoots5, ItemList.SaiyanChest6, ItemList.SaiyanLeggings6, ItemList.SaiyanBoots6, ItemList.SaiyanChest9,
                    ItemList.SaiyanLeggings9, ItemList.SaiyanBoots9}) {
                // Each piece gets a new stack, slot -1 and the held flag false, so the tick is
                // tied to no real inventory slot.
                piece.func_77663_a(new ItemStack(piece), player.field_70170_p, player, -1, false);
            }
        }
    }
}
