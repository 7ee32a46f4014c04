// Stand-in for Minecraft's client: the local player, the client's world, font, textures, settings and its tick.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft theMinecraft;
    public EntityPlayer field_71439_g;
    public World field_71441_e = new World(true);
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    /** The screen open over the game; null while the game has the keys. */
    public GuiScreen field_71462_r;
    private final TextureManager field_71446_o = new TextureManager();

    public Minecraft() {
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    /** The client's tick: its world keeps the server's time; the local player's worn pieces tick in the client's world. */
    public void func_71407_l() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null) {
            // Copies the server's time directly, where Minecraft's client receives it by packet.
            field_71441_e.func_82738_a(server.getWorld().func_82737_E());
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (field_71439_g != null) {
            field_71439_g.field_71071_by.tickArmor(field_71441_e);
        }
    }
}
