/*
 * Loads the mod as the client and checks in one pass what was registered: proxy, items, creative
 * tab, entity, recipes, renderers and commands. It then sends each of the five network messages
 * once and checks that the overlay draws and that the C key handler responds to client ticks.
 */
package com.Calletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Calletro.Entities.EntityTaoPillar;
import com.Calletro.Entities.renderer.RenderTaoPillar;
import com.Calletro.Packet.ModPacketHandler;
import com.Calletro.Packet.TPBoosterStatusPacket;
import com.Calletro.Proxy.ClientProxy;
import com.Calletro.items.Clothes.RightClickMessage;
import com.Calletro.items.ItemList;
import com.Calletro.items.KiBlast.LeftClickMessage;
import com.Calletro.items.KiBlast.QisPressedMessage;
import com.Calletro.items.OverCharge.KeyPressPacket;
import com.Calletro.items.Weapons.Powerpole.PowerpoleRenderer;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class LoadingTest {

    @Test
    public void theModLoadsAsTheClientWithEverythingRegistered() {
        EntityPlayerMP local = Game.local();

        assertTrue(Main.proxy instanceof ClientProxy);
        assertEquals(73, GameRegistry.getItems().size()); // the mod's 72 and DBC's Senzu
        for (String name : Arrays.asList("TabIcon", "item.Taco", "TPCap100", "OverChargeCheck", "SaiyanBoots9", "Super17Chest",
                "AngelRankUpGem", "item.TotsukaBlade", "item.SpiritSword", "item.BraveSword", "item.Powerpole")) {
            assertTrue(name, GameRegistry.findItem(name) != null);
        }
        assertEquals(ItemList.TabIcon, Main.tabDBMC.func_78016_d());
        assertEquals(EntityTaoPillar.class, EntityRegistry.getModEntity("EntityTaoPillar"));
        // Six recipes are registered in the crafting manager.
        assertEquals(6, CraftingManager.func_77594_a().func_77592_b().size());
        assertTrue(RenderingRegistry.getEntityRenderer(EntityTaoPillar.class) instanceof RenderTaoPillar);
        assertTrue(MinecraftForgeClient.getItemRenderer(new ItemStack(ItemList.Powerpole), IItemRenderer.ItemRenderType.EQUIPPED) instanceof PowerpoleRenderer);
        // Every listed command is present among the server's registered commands.
        assertTrue(((CommandHandler) Game.server().func_71187_D()).func_71555_a().keySet().containsAll(Arrays.asList("dbmctp", "dbmctpreset",
                "dbmcrankreset", "dbmcoverchargereset", "dbmcstate", "spawnTaoPillar", "setsquare", "delsquare", "saveArea")));

        // the five messages cross the network wrapper
        Game.nbt(local).func_74757_a("RightClick", false);
        // Of the five messages, only RightClick has an effect checked here; its flag is cleared
        // first, so true can only come from the message.
        ModPacketHandler.INSTANCE.sendTo(new TPBoosterStatusPacket(false, 0), local);
        ModPacketHandler.INSTANCE.sendToServer(new RightClickMessage());
        ModPacketHandler.INSTANCE.sendToServer(new LeftClickMessage(false));
        ModPacketHandler.INSTANCE.sendToServer(new QisPressedMessage(false));
        ModPacketHandler.INSTANCE.sendToServer(new KeyPressPacket(false));
        assertTrue(Game.nbt(local).func_74767_n("RightClick"));

        // the HUD draws on the overlay, and the Overcharge key handler listens to the client's ticks
        List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawn;
        int before = drawn.size();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT));
        // One overlay frame adds exactly one drawn line, and that line mentions the TP Booster.
        assertEquals(before + 1, drawn.size());
        assertTrue(drawn.get(before).contains("TP Booster"));
        Keyboard.setKeyDown(Keyboard.KEY_C, true);
        Game.tick(1);
        // Holding C sets the server-side flag on the next tick, and releasing it clears the flag
        // on the next tick.
        assertTrue(Game.nbt(local).func_74767_n("isKeyPressed"));
        Keyboard.setKeyDown(Keyboard.KEY_C, false);
        Game.tick(1);
        assertFalse(Game.nbt(local).func_74767_n("isKeyPressed"));
    }
}
