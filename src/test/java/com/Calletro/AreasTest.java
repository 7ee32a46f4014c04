/*
 * Drives the area commands through Game.command and checks their effects in two places: the lines
 * of areas.txt, and whether an AttackEntityEvent posted between two players is cancelled. Each
 * test creates its areas, acts, then removes them in a finally block through delete, because the
 * server, its area list and areas.txt are shared by all tests. The tests use separate coordinates
 * (around 8000, 9000 and 9200) so areas left by one never contain the players of another. The last
 * test also ticks the server to exercise the limit on how many players an area holds.
 */
package com.Calletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import org.junit.Test;

/** AreaMod's protected areas, kept in areas.txt (in the working directory). */
public class AreasTest {
    /**
     * The same file the mod loads and saves, and tests append to and delete it directly. Lines
     * from earlier runs can remain in it, so checks use contains rather than comparing the whole
     * file.
     */
    private static final File FILE = new File("areas.txt");

    /**
     * EVENT_BUS.post returns true when a handler cancelled the event, so true here means an area
     * blocked the attack.
     */
    private static boolean attack(EntityPlayer attacker, EntityPlayer target) {
        return MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(attacker, target));
    }

    private static List<String> lines() throws Exception {
        return Files.readAllLines(FILE.toPath(), StandardCharsets.UTF_8);
    }

    /**
     * Sent from the server console so cleanup runs whatever rights the test players have; a name
     * already gone only gets a not-found reply.
     */
    private static void delete(String... names) {
        for (String name : names) {
            Game.command(Game.server(), "/delsquare " + name);
        }
    }

    @Test
    public void squaresAreSetDeletedAndKeptInAreasTxt() throws Exception {
        EntityPlayerMP admin = Game.local(), a = Game.join(), b = Game.join();
        // Expected saved lines, in the order name, two corners, limit, PvP, priority. The command
        // order differs: "false 3 2" is saved as "2,false,3". T8Open's command gives no limit, and
        // it is saved as 2147483647, Integer.MAX_VALUE.
        String keep = "T8Keep,8000,60,8000,8010,70,8010,2,false,3", open = "T8Open,8100,60,8100,8110,70,8110,2147483647,true,1";
        try {
            // A plain joined player is refused; the same arguments succeed from admin a few steps
            // later.
            Game.command(a, "/setsquare T8Keep 8000 60 8000 8010 70 8010 false 3 2");
            assertEquals("You do not have permission to use this command.", Game.lastChat(a));
            // Too few arguments gives the usage text and creates nothing.
            Game.command(admin, "/setsquare T8Keep 8000 60");
            assertTrue(Game.lastChat(admin).startsWith("Usage: /setsquare <name>"));
            Game.command(admin, "/setsquare T8Keep 8000 60 8000 8010 70 8010 false 3 2");
            assertEquals("Square area 'T8Keep' set with PvP disabled and priority 3.", Game.lastChat(admin));
            Game.command(Game.server(), "/setsquare T8Open 8100 60 8100 8110 70 8110 true 1");
            assertTrue(lines().containsAll(Arrays.asList(keep, open)));

            // Both players stand inside T8Keep (8000–8010 on x and z), where PvP is off, so the
            // attack is cancelled.
            a.func_70107_b(8005, 64, 8005);
            b.func_70107_b(8006, 64, 8006);
            assertTrue(attack(a, b));
            Game.command(admin, "/delsquare T8Keep");
            assertEquals("Square area 'T8Keep' deleted.", Game.lastChat(admin));
            assertFalse(lines().contains(keep));
            assertTrue(lines().contains(open));
            // With T8Keep gone, 8005/8006 lies outside T8Open's box (8100–8110), so nothing
            // cancels the attack.
            assertFalse(attack(a, b));
            Game.command(admin, "/delsquare T8Keep");
            assertEquals("Square area 'T8Keep' not found.", Game.lastChat(admin));

            // read back at server start, then saved again from what was read
            Files.write(FILE.toPath(), Arrays.asList(keep), StandardCharsets.UTF_8, StandardOpenOption.APPEND);
            // A fresh AreaMod's serverLoad rereads areas.txt, so the appended T8Keep line restores
            // the PvP-off area and the next attack is cancelled again.
            new AreaMod().serverLoad(new FMLServerStartingEvent(Game.server()));
            assertTrue(attack(a, b));
            // Removing the file shows that /saveArea writes it anew from the areas held in memory.
            assertTrue(FILE.delete());
            Game.command(admin, "/saveArea");
            assertEquals("Areas saved successfully.", Game.lastChat(admin));
            assertTrue(lines().containsAll(Arrays.asList(keep, open)));
        } finally {
            delete("T8Keep", "T8Open");
        }
    }

    @Test
    public void pvpOffCancelsAttacksAndTheHighestPriorityAreaDecides() {
        EntityPlayerMP a = Game.join(), b = Game.join();
        try {
            Game.command(Game.server(), "/setsquare T9Zone 9000 60 9000 9010 70 9010 false 1");
            Game.command(Game.server(), "/setsquare T9Ring 9000 60 9000 9004 70 9004 true 5");
            a.func_70107_b(9008, 64, 9008);
            b.func_70107_b(9009, 64, 9009);
            assertTrue(attack(a, b));
            assertEquals("PvP is disabled in the T9Zone area.", Game.lastChat(a));
            b.func_70107_b(9002, 64, 9002);
            assertFalse(attack(a, b));
            a.func_70107_b(9100, 64, 9100);
            b.func_70107_b(9008, 64, 9008);
            assertTrue(attack(a, b));
            b.func_70107_b(9101, 64, 9101);
            assertFalse(attack(a, b));
        } finally {
            delete("T9Zone", "T9Ring");
        }
    }

    @Test
    public void aFullAreaPushesTheEnteringPlayerOut() {
        EntityPlayerMP a = Game.join(), b = Game.join();
        try {
            // Arguments after the corners are PvP, priority and player limit, so T9Packed admits
            // one player at a time.
            Game.command(Game.server(), "/setsquare T9Packed 9200 60 9200 9210 70 9210 true 1 1");
            // a second area, visited after T9Packed, must not make it forget who is inside
            Game.command(Game.server(), "/setsquare T9Near 9300 60 9300 9310 70 9310 true 1");
            // Both start just west of the box (x 9199 < 9200), so moving to 9200.3 crosses its
            // edge.
            a.func_70107_b(9199, 64, 9205);
            b.func_70107_b(9199, 64, 9204);
            Game.tick(1);
            a.func_70107_b(9200.3, 64, 9205);
            Game.tick(2);
            // a is the first to enter and is left where it stepped, x unchanged after two ticks.
            assertEquals(9200.3, a.field_70165_t, 0);

            b.func_70107_b(9200.3, 64, 9204);
            Game.tick(1);
            // b is the second player while a is still inside, so the tick moves b back west of the
            // edge and to y 64.5.
            assertTrue(b.field_70165_t < 9200);
            assertEquals(64.5, b.field_70163_u, 0);
            assertEquals("The T9Packed area is already full. You cannot enter.", Game.lastChat(b));

            // a leaves, which frees the single place, so b's next entry is accepted.
            a.func_70107_b(9150, 64, 9205);
            Game.tick(1);
            b.func_70107_b(9200.3, 64, 9204);
            Game.tick(1);
            assertEquals(9200.3, b.field_70165_t, 0);

            // one who leaves the game inside no longer fills the area
            Game.server().leave(b);
            // b left the game from inside, yet a is admitted, so that departure released the
            // place.
            a.func_70107_b(9200.3, 64, 9205);
            Game.tick(1);
            assertEquals(9200.3, a.field_70165_t, 0);
        } finally {
            delete("T9Packed", "T9Near");
        }
    }
}
