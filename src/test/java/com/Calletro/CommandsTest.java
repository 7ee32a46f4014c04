/*
 * Runs the mod's commands from three kinds of sender: the operator Game.local, a plain Game.join
 * player and the server console. It checks the target's persisted NBT and the last chat line each
 * sender received. Console replies land in the server's own chat list, read by consoleLast, while
 * player replies are read with Game.lastChat. Tab completion is checked through the server's
 * command manager with partly typed lines.
 */
package com.Calletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Calletro.Entities.EntityTaoPillar;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

/** The mod's server commands, typed by players and at the server console. */
public class CommandsTest {
    /**
     * Every rank flag is set on the target, and /dbmcrankreset must clear each one.
     */
    private static final String[] RANKS = {"Warrior", "ZFighter", "Champion", "Elite", "Kai", "SupremeKai", "Deity", "GOD", "Angel"};

    /**
     * Returns "" when the console has received nothing, so comparisons need no null check.
     */
    private static String consoleLast() {
        List<String> chat = Game.server().chat;
        return chat.isEmpty() ? "" : chat.get(chat.size() - 1);
    }

    @Test
    public void dbmctpAddsBoostedTpRemovesPlainTpAndIsForOperators() {
        EntityPlayerMP sender = Game.local(), target = Game.join();
        String name = target.func_70005_c_();
        NBTTagCompound nbt = Game.nbt(target);
        // With a booster of 0.5, the operator's 100 becomes 100 × 1.5 = 150.
        nbt.func_74776_a("TPBoosterMultiplier", 0.5F);

        Game.command(target, "/dbmctp " + name + " 100");
        assertEquals("You do not have permission to use this command.", Game.lastChat(target));
        assertEquals(0, nbt.func_74762_e("jrmcTpint"));
        Game.command(sender, "/dbmctp " + name + " 100");
        assertEquals(150, nbt.func_74762_e("jrmcTpint"));
        assertEquals("DBMC SERVER: Granted 150 TP to " + name + ".", Game.lastChat(target));
        // The console's −30 is applied as given: 150 − 30 = 120, not 150 − 45.
        Game.command(Game.server(), "/dbmctp " + name + " -30");
        assertEquals(120, nbt.func_74762_e("jrmcTpint"));
        assertEquals("DBMC SERVER: Granted -30 TP to " + name + ".", Game.lastChat(target));

        // Missing, non-numeric and unknown-player arguments each get their own reply and leave TP
        // at 120.
        Game.command(sender, "/dbmctp " + name);
        assertEquals("Usage: /dbmctp <player> <amount>", Game.lastChat(sender));
        Game.command(sender, "/dbmctp " + name + " lots");
        assertEquals("Invalid TP amount.", Game.lastChat(sender));
        Game.command(sender, "/dbmctp Nobody 5");
        assertEquals("Player not found.", Game.lastChat(sender));
        assertEquals(120, nbt.func_74762_e("jrmcTpint"));
        // Completing "adm" offers the online "Admin", so player names match by prefix regardless
        // of case.
        assertEquals(Arrays.asList("Admin"), Game.server().func_71187_D().func_71558_b(sender, "dbmctp adm"));
    }

    @Test
    public void resetCommandsResetTheirValues() {
        EntityPlayerMP admin = Game.local(), target = Game.join();
        String name = target.func_70005_c_();
        NBTTagCompound nbt = Game.nbt(target), own = Game.nbt(admin);
        nbt.func_74768_a("jrmcTpint", 500);
        own.func_74768_a("jrmcTpint", 70);
        for (String rank : RANKS) {
            nbt.func_74757_a(rank, true);
        }
        nbt.func_74780_a("OverChargeCheck", 3);
        nbt.func_74780_a("MaxRelease", 115);

        Game.command(admin, "/dbmctpreset " + name);
        assertEquals(0, nbt.func_74762_e("jrmcTpint"));
        assertEquals("Reset completed for player " + name, Game.lastChat(admin));
        // Without a name, the operator resets their own TP, 70 → 0.
        Game.command(admin, "/dbmctpreset");
        assertEquals(0, own.func_74762_e("jrmcTpint"));
        Game.command(Game.server(), "/dbmcrankreset " + name);
        for (String rank : RANKS) {
            assertFalse(rank, nbt.func_74767_n(rank));
        }
        assertEquals("Reset completed for player " + name, consoleLast());
        // Overcharge reset sets OverChargeCheck to 0 and lowers MaxRelease from 115 to 100.
        Game.command(Game.server(), "/dbmcoverchargereset " + name);
        assertEquals(0, nbt.func_74762_e("OverChargeCheck"));
        assertEquals(100, nbt.func_74762_e("MaxRelease"));
    }

    @Test
    public void resetCommandsAreForOperatorsAndNeedAKnownPlayer() {
        EntityPlayerMP player = Game.join();
        NBTTagCompound nbt = Game.nbt(player);
        // The same checks repeat for each of the three reset commands, restoring the values first
        // so a change by any one would show.
        for (String command : new String[] {"dbmctpreset", "dbmcrankreset", "dbmcoverchargereset"}) {
            nbt.func_74768_a("jrmcTpint", 9);
            nbt.func_74757_a("Angel", true);
            nbt.func_74780_a("MaxRelease", 115);
            Game.command(player, "/" + command);
            assertEquals(command, "You do not have permission to use this command.", Game.lastChat(player));
            assertEquals(9, nbt.func_74762_e("jrmcTpint"));
            assertTrue(nbt.func_74767_n("Angel"));
            assertEquals(115, nbt.func_74762_e("MaxRelease"));
            Game.command(Game.server(), "/" + command);
            // The console has no player of its own, so it must name one.
            assertEquals(command, "Please specify a player name when using this command from console or command block", consoleLast());
            Game.command(Game.local(), "/" + command + " Nobody");
            assertEquals(command, "Player Nobody not found", Game.lastChat(Game.local()));
        }
    }

    @Test
    public void dbmcstateTurnsEachStateOnAndOffWithItsLetter() {
        EntityPlayerMP target = Game.join();
        String name = target.func_70005_c_();
        NBTTagCompound nbt = Game.nbt(target);
        String[][] states = {{"Majin", "J", "You are now subjected with the MAJIN curse mark"},
                {"Divine", "V", "You now have Divine Energy!"}, {"Legendary", "L", "You are now a Legendary Super Saiyan!"}};
        for (String[] state : states) {
            Game.command(Game.server(), "/dbmcstate " + state[0] + " " + name + " true");
            assertTrue(state[0], nbt.func_74767_n("Perm" + state[0]));
            assertEquals(state[2], Game.lastChat(target));
        }
        // Each enabled state appends its letter in the order given: J, then V, then L.
        assertEquals("JVL", nbt.func_74779_i("jrmcStatusEff"));
        // Enabling Divine again leaves "JVL" unchanged, with no second V.
        Game.command(Game.local(), "/dbmcstate Divine " + name + " true");
        assertEquals("JVL", nbt.func_74779_i("jrmcStatusEff"));
        String[] left = {"VL", "L", ""};
        // Lowercase state names are accepted, and each removal drops only its own letter: JVL → VL
        // → L → "".
        for (int i = 0; i < 3; i++) {
            Game.command(Game.local(), "/dbmcstate " + states[i][0].toLowerCase() + " " + name + " false");
            assertFalse(states[i][0], nbt.func_74767_n("Perm" + states[i][0]));
            assertEquals(left[i], nbt.func_74779_i("jrmcStatusEff"));
            assertTrue(Game.lastChat(target).contains("no longer"));
        }
    }

    @Test
    public void dbmcstateAnswersAndCompletes() {
        EntityPlayerMP player = Game.join();
        String name = player.func_70005_c_();
        EntityPlayerMP admin = Game.local();
        Game.command(player, "/dbmcstate Majin " + name + " true");
        assertEquals("You do not have permission to use this command.", Game.lastChat(player));
        assertFalse(Game.nbt(player).func_74767_n("PermMajin"));
        // Without the true/false argument the usage text is returned.
        Game.command(admin, "/dbmcstate Majin " + name);
        assertEquals("Usage: /DBMCState <Majin/Divine/Legendary> <Player> <True/False>", Game.lastChat(admin));
        Game.command(admin, "/dbmcstate Majin Nobody true");
        assertEquals("Player not found.", Game.lastChat(admin));

        // Completion works at each argument position: state names by prefix, then online player
        // names, then "False" for "f".
        assertEquals(Arrays.asList("Majin"), Game.server().func_71187_D().func_71558_b(admin, "dbmcstate ma"));
        assertEquals(Arrays.asList("Divine"), Game.server().func_71187_D().func_71558_b(admin, "dbmcstate d"));
        assertEquals(Arrays.asList("Admin"), Game.server().func_71187_D().func_71558_b(admin, "dbmcstate Majin Adm"));
        assertEquals(Arrays.asList("False"), Game.server().func_71187_D().func_71558_b(admin, "dbmcstate Majin Admin f"));
    }

    @Test
    public void spawnTaoPillarSpawnsAPillarAtThePlayer() {
        EntityPlayerMP player = Game.join();
        player.func_70107_b(3000.5, 70, -3000.5);
        Game.command(player, "/spawnTaoPillar");
        assertEquals("TaoPillar spawned!", Game.lastChat(player));
        Entity pillar = null;
        for (Entity entity : Game.server().getWorld().field_72996_f) {
            // The pillar is matched at x 3000 and z −3001, the floors of 3000.5 and −3000.5, with
            // y kept at 70.
            if (entity instanceof EntityTaoPillar && entity.field_70165_t == 3000 && entity.field_70161_v == -3001) {
                pillar = entity;
            }
        }
        assertTrue(pillar != null);
        assertEquals(70, pillar.field_70163_u, 0);
        pillar.func_70106_y();
    }
}
