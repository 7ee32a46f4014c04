/*
 * Drives the local player's client input through Keyboard and Mouse states set by the test, then
 * ticks Game so that the client's messages reach the server and their effects show up in NBT tags,
 * the world log and chat. It covers release charging with C, ki blasts with Q plus left click,
 * Super 17 absorption with right click, and the renderers, whose texture binds are read from the
 * list returned by bound(). Each test starts from fresh() at a different corner of the world. Its
 * finally block releases every key and button and ticks once, so the next test does not begin with
 * input held.
 */
package com.Calletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import JinRyuu.JRMCore.JRMCoreH;
import JinRyuu.JRMCore.entity.EntityEnAttacks;

import com.Calletro.Entities.EntityTaoPillar;
import com.Calletro.items.ItemList;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** The local player's keys and mouse, the messages they send, and the client's renderers. */
public class KeysClientTest {

    /** The local player with a fresh DBC character, empty hands and no armour, alone at x, 64, z facing +z. */
    private static EntityPlayerMP fresh(double x, double z) {
        EntityPlayerMP player = Game.local();
        JRMCoreH.createCharacter(player);
        // Empties the main inventory and the armour slots and selects slot 0, so the hand is
        // empty.
        Arrays.fill(player.field_71071_by.field_70462_a, null);
        Arrays.fill(player.field_71071_by.field_70460_b, null);
        player.field_71071_by.field_70461_c = 0;
        player.func_70107_b(x, 64, z);
        player.func_70101_b(0, 0);
        return player;
    }

    private static List<String> bound() {
        // Each texture bind is recorded here as a string; last() reads the newest entry.
        return Minecraft.func_71410_x().func_110434_K().bound;
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void holdingCRaisesReleaseEachSecondUpToTheLearntLevelAndMaxRelease() {
        EntityPlayerMP player = fresh(300, 300);
        NBTTagCompound nbt = Game.nbt(player);
        nbt.func_74768_a("jrmcRelease", 100);
        Game.hold(player, ItemList.OverCharge, 1);
        Game.use(player); // learns level 1: MaxRelease 105, HOLD_DURATION 1000
        // MaxRelease is raised above what level 1 allows, so the level is what must stop the
        // charge.
        nbt.func_74780_a("MaxRelease", 125);
        try {
            Keyboard.setKeyDown(Keyboard.KEY_C, true);
            // Two ticks let the held key set isKeyPressed and a start time.
            Game.tick(2);
            assertTrue(nbt.func_74767_n("isKeyPressed"));
            assertEquals(100, nbt.func_74762_e("jrmcRelease")); // not a full second yet
            for (int second = 0; second < 2; second++) {
                // Moving the start time back 1000 ms counts as one full second held: the first
                // second raises release from 100 to 105, and the second changes nothing.
                nbt.func_74772_a("keyPressStartTime", nbt.func_74763_f("keyPressStartTime") - 1000);
                Game.tick(1);
                assertEquals(105, nbt.func_74762_e("jrmcRelease")); // level 1 stops at 105 though MaxRelease is 125
            }
            // Level 5 would allow charging up to 125, so the lower MaxRelease is what caps it
            // here.
            nbt.func_74780_a("OverChargeCheck", 5);
            nbt.func_74780_a("MaxRelease", 110);
            for (int second = 0; second < 2; second++) {
                nbt.func_74772_a("keyPressStartTime", nbt.func_74763_f("keyPressStartTime") - 1000);
                Game.tick(1);
                assertEquals(110, nbt.func_74762_e("jrmcRelease")); // level 5, but MaxRelease 110
            }
            nbt.func_74780_a("MaxRelease", 125);
            Keyboard.setKeyDown(Keyboard.KEY_C, false);
            Game.tick(1);
            // Even a backdated second raises nothing once the key is released.
            nbt.func_74772_a("keyPressStartTime", nbt.func_74763_f("keyPressStartTime") - 1000);
            Game.tick(1);
            assertFalse(nbt.func_74767_n("isKeyPressed"));
            assertEquals(110, nbt.func_74762_e("jrmcRelease")); // let go: it stops

            // With no energy left, release falls to 0.
            nbt.func_74768_a("jrmcEnrgy", 0);
            Game.tick(1);
            assertEquals(0, nbt.func_74762_e("jrmcRelease"));
        } finally {
            Keyboard.setKeyDown(Keyboard.KEY_C, false);
            Game.tick(1);
        }
    }

    /** The ki attacks spawned since that many log lines. */
    private static List<String> attacks(World world, int from) {
        List<String> spawned = new ArrayList<String>();
        for (String line : world.log.subList(from, world.log.size())) {
            // Keeps only the spawn lines for ki attacks.
            if (line.startsWith("spawned EntityEnAttacks")) {
                spawned.add(line);
            }
        }
        return spawned;
    }

    @Test
    public void qWithLeftClickFiresAKiBlastForATenthOfMaxEnergy() throws InterruptedException {
        EntityPlayerMP player = fresh(-300, 300);
        NBTTagCompound nbt = Game.nbt(player);
        // Willpower is set to 20 so the damage below can be checked.
        nbt.func_74768_a("jrmcWilI", 20);
        World world = player.field_70170_p;
        int logged = world.log.size();
        Thread.sleep(60); // the client's debounce
        try {
            Keyboard.setKeyDown(Keyboard.KEY_Q, true);
            Mouse.setButtonDown(0, true);
            Game.tick(3); // the messages go with the first client tick; the server fires once, then cools down
            assertEquals(Arrays.asList("spawned EntityEnAttacks at -300.00 64.00 300.00"), attacks(world, logged));
            Entity attack = world.field_72996_f.get(world.field_72996_f.size() - 1);
            assertEquals(23, ((EntityEnAttacks) attack).damage); // willpower 20 + strength 10 / 4, rounded
            attack.func_70106_y();
            // From 1000 energy the blast costs a tenth: 100, leaving 900.
            assertEquals(900, nbt.func_74762_e("jrmcEnrgy"));
            EntityPlayerMP other = Game.join(); // another player is not held up by this one's cooldown
            Game.nbt(other).func_74757_a("SideButtonClick", true); // as its client's messages do
            Game.nbt(other).func_74757_a("LeftClick", true);
            logged = world.log.size();
            Game.tick(1);
            // The other player is removed once its blast is counted, so it does not stay in the
            // world.
            Game.server().leave(other);
            assertEquals(1, attacks(world, logged).size());
            world.field_72996_f.get(world.field_72996_f.size() - 1).func_70106_y();

            nbt.func_74768_a("jrmcEnrgy", 100); // not more than a tenth
            // The pauses are in real time, so the gate between blasts is measured by the clock
            // rather than in ticks.
            Thread.sleep(210);
            Game.tick(1);
            assertEquals("You do not have enough energy!", Game.lastChat(player));
            assertEquals(100, nbt.func_74762_e("jrmcEnrgy"));

            nbt.func_74768_a("jrmcEnrgy", 1000);
            // Zero release is refused with the same message, even with energy to spare.
            nbt.func_74768_a("jrmcRelease", 0);
            player.chat.clear();
            Thread.sleep(210);
            Game.tick(1);
            assertEquals("You do not have enough energy!", Game.lastChat(player));

            nbt.func_74768_a("jrmcRelease", 50);
            // With an item in hand, no blast is fired and nothing is said.
            Game.hold(player, ItemList.TPCap100, 1);
            player.chat.clear();
            logged = world.log.size();
            Thread.sleep(210);
            Game.tick(1);
            assertTrue(player.chat.isEmpty());
            assertTrue(attacks(world, logged).isEmpty());
        } finally {
            Thread.sleep(60);
            Keyboard.setKeyDown(Keyboard.KEY_Q, false);
            Mouse.setButtonDown(0, false);
            Game.tick(1);
        }
        // Releasing Q and the button clears both server-side flags.
        assertFalse(nbt.func_74767_n("SideButtonClick") || nbt.func_74767_n("LeftClick"));
    }

    /** Holds right click until the attack is gone, for at most 30 ticks; true when it was absorbed. */
    private static boolean absorbs(EntityPlayerMP player, String at) {
        // The command spawns a ki attack at the given coordinates, naming this player as its
        // target.
        Game.command(player, "/dbcspawnki 1 2 10 0 2 5 1 100 " + at + " " + player.func_70005_c_());
        List<Entity> entities = player.field_70170_p.field_72996_f;
        // The attack just spawned is the last entity in the list.
        Entity attack = entities.get(entities.size() - 1);
        Mouse.setButtonDown(1, true);
        try {
            // The loop stops early once the attack is gone, so absorption is checked within 30
            // ticks.
            for (int tick = 0; tick < 30 && !attack.field_70128_L; tick++) {
                Game.tick(1);
            }
        } finally {
            Mouse.setButtonDown(1, false);
            Game.tick(1);
        }
        // The result is read from the same field the loop watches, before the attack is removed
        // either way.
        boolean absorbed = attack.field_70128_L;
        attack.func_70106_y();
        return absorbed;
    }

    @Test
    public void super17OutfitAbsorbsAKiAttackInFrontWithTheFullSetAndRightClick() {
        EntityPlayerMP player = fresh(300, -300);
        NBTTagCompound nbt = Game.nbt(player);
        ItemStack[] armour = player.field_71071_by.field_70460_b;
        // Slots 0 to 2 hold boots, leggings and chest, matching the loop that copies them for the
        // other player.
        armour[0] = new ItemStack(ItemList.Super17Boots);
        armour[1] = new ItemStack(ItemList.Super17Leggings);
        armour[2] = new ItemStack(ItemList.Super17Chest);
        nbt.func_74768_a("jrmcEnrgy", 500);
        int logged = player.field_70170_p.log.size();

        assertTrue(absorbs(player, "300 65 -299"));
        // Absorbing the attack adds 100 energy: 500 becomes 600.
        assertEquals(600, nbt.func_74762_e("jrmcEnrgy"));
        assertTrue(player.field_70170_p.log.subList(logged, player.field_70170_p.log.size()).contains("sound dbmc:Absorb at Admin"));
        EntityPlayerMP other = Game.join(); // another wearer is not held up by this one's cooldown
        other.func_70107_b(320, 64, -300);
        for (int slot = 0; slot < 3; slot++) {
            other.field_71071_by.field_70460_b[slot] = new ItemStack(armour[slot].func_77973_b());
        }
        Game.command(other, "/dbcspawnki 1 2 10 0 2 5 1 100 320 65 -299 " + other.func_70005_c_());
        Entity attack = other.field_70170_p.field_72996_f.get(other.field_70170_p.field_72996_f.size() - 1);
        Game.nbt(other).func_74757_a("RightClick", true); // as its client's RightClickMessage does
        Game.tick(1);
        assertTrue(attack.field_70128_L);
        nbt.func_74768_a("jrmcEnrgy", 950);
        assertTrue(absorbs(player, "300 65 -299"));
        // From 950, adding 100 would give 1050, which is capped at 1000.
        assertEquals(1000, nbt.func_74762_e("jrmcEnrgy")); // capped at the maximum

        // The attack is four blocks further away than in the passing case (z −295 rather than
        // −299).
        assertFalse(absorbs(player, "300 65 -295")); // too far ahead
        Game.hold(player, ItemList.TPCap100, 1);
        assertFalse(absorbs(player, "300 65 -299")); // something in the hand
        player.field_71071_by.field_70462_a[0] = null;
        armour[0] = null;
        assertFalse(absorbs(player, "300 65 -299")); // not the full set
        // Removes the rest of the set so the local player has no armour on afterwards.
        armour[1] = null;
        armour[2] = null;

        // The chest's tooltip shows the two lines in this order.
        assertEquals(Arrays.asList("\u00a7bAllows for the absorption of incoming ki attacks when holding 'Right Click'.",
                "\u00a7bYou must be wearing all three pieces of armor for this ability"),
                new ItemStack(ItemList.Super17Chest).func_82840_a(player, false));
    }

    @Test
    public void renderersBindTheirTexturesAndTheyExist() {
        EntityPlayerMP player = fresh(-300, -300);
        Minecraft client = Minecraft.func_71410_x();
        ItemStack pole = Game.hold(player, ItemList.Powerpole, 1);
        try {
            // Before the item is used, the renderer binds the item atlas.
            new ItemRenderer().func_78443_a(player, pole, 0);
            assertEquals("minecraft:textures/atlas/items.png (the item atlas)", last(bound()));
            // substring(5) drops the 5-character "dbmc:" prefix from the icon name to find the
            // texture file.
            assertTrue(getClass().getClassLoader().getResource("assets/dbmc/textures/items/" + pole.func_77954_c().func_94215_i().substring(5) + ".png") != null);
            Game.use(player);
            for (int tick = 0; tick < 12; tick++) { // five frames a tick: all twelve come round
                Game.tick(1);
                new ItemRenderer().func_78443_a(player, pole, 0);
                // Five frames per tick, taken mod 12: at world time 7, 35 % 12 = 11.
                long frame = player.field_70170_p.func_82737_E() * 5 % 12;
                assertEquals("dbmc:textures/items/powerpole_" + frame + ".png (found)", last(bound()));
            }
        } finally {
            // Ends the use started above and empties the hand, even if an assertion fails.
            player.func_71034_by();
            player.field_71071_by.field_70462_a[0] = null;
        }

        for (String piece : Arrays.asList("Boots", "Leggings", "Chest")) {
            for (String set : Arrays.asList("Saiyan#1", "Saiyan#2", "Saiyan#3", "Saiyan#4", "Saiyan#5", "Saiyan#6", "Saiyan#9", "Super17#")) {
                ItemStack worn = new ItemStack(GameRegistry.findItem(set.replace("#", piece)));
                int type = ((ItemArmor) worn.func_77973_b()).field_77881_a;
                client.func_110434_K().func_110577_a(RenderBiped.getArmorResource(player, worn, type, null));
                // Leggings (type 2) must use the second texture layer; boots and chest use the
                // first.
                assertTrue(last(bound()), last(bound()).matches("dbmc:textures/models/armor/\\w+" + (type == 2 ? "2" : "1") + "\\.png \\(found\\)"));
            }
        }

        EntityTaoPillar pillar = new EntityTaoPillar(player.field_70170_p);
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        // The pillar's model boxes are printed, so standard output is captured to count them.
        System.setOut(new PrintStream(drawn, true));
        try {
            RenderingRegistry.getEntityRenderer(EntityTaoPillar.class).func_76986_a(pillar, 0, 64, 0, 0, 0);
        } finally {
            System.setOut(out);
        }
        assertEquals("dbmc:textures/entity/taopillar.png (found)", last(bound()));
        assertTrue(drawn.toString().contains("[render] model box 14x10x81 at -7.0,-7.0,-37.0, texture 0,0 of 32x32"));
        // Splitting on "model box" yields one more piece than there are matches, so 7 boxes give 8
        // pieces.
        assertEquals(7, drawn.toString().split("model box").length - 1);
    }
}
