/*
 * Exercises the mod's armour, swords, staff and pillar on players joined to the shared server.
 * Effects are read from the player's persisted NBT, active potions, chat, tooltips, the world's
 * entity list and the world log. Most tests follow one order: put an item into an armour or hand
 * slot, act with Game.use or a command, run Game.tick so the mod's per-tick handlers apply it,
 * then assert. Tests stand players at separate coordinates and call func_70106_y on entities they
 * spawn, since the world persists between tests. Attribute checks assume each of the four tracked
 * values starts at 10.
 */
package com.Calletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import JinRyuu.JRMCore.entity.EntityEnAttacks;

import com.Calletro.Entities.EntityTaoPillar;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.junit.Test;

/** Saiyan armour, the weapons and the Tao Pillar. */
public class ArmourWeaponsTaoPillarTest {
    /**
     * Parallel arrays: index i pairs an NBT attribute key with its tooltip label, and the ops
     * strings in the tests use the same order.
     */
    private static final String[] ATTRIBUTES = {"jrmcStrI", "jrmcDexI", "jrmcCnsI", "jrmcCncI"};
    private static final String[] LABELS = {"STRENGTH", "DEXTERITY", "CONSTITUTION", "SPIRIT"};

    private static World world() {
        return Game.server().getWorld();
    }

    private static EntityPlayerMP joinAt(double x, double z) {
        EntityPlayerMP player = Game.join();
        player.func_70107_b(x, 64, z);
        return player;
    }

    private static Item item(String name) {
        return GameRegistry.findItem(name);
    }

    private static List<String> tooltip(ItemStack stack, EntityPlayer player) {
        List<String> lines = new ArrayList<String>();
        for (Object line : stack.func_82840_a(player, false)) {
            lines.add(EnumChatFormatting.func_110646_a((String) line));
        }
        return lines;
    }

    /** Each attribute at 10 times or divided by factor^pieces, as ops ('x' or '/') say. */
    private static void assertAttributes(EntityPlayer player, String ops, double factor, int pieces) {
        for (int i = 0; i < 4; i++) {
            double m = Math.pow(factor, pieces);
            // Example for factor 1.05 and 2 pieces: 'x' expects 10 × 1.1025 = 11.025 and '/'
            // expects 10 / 1.1025 ≈ 9.0703. With 0 pieces both give exactly 10, which checks that
            // removal undoes the change.
            assertEquals(ATTRIBUTES[i], ops.charAt(i) == 'x' ? 10 * m : 10 / m, Game.nbt(player).func_74769_h(ATTRIBUTES[i]), 1e-9);
        }
    }

    /**
     * Returns only the entries appended while ticking. The copy matters because subList is a view
     * into a log that keeps growing.
     */
    private static List<String> logDuring(int ticks) {
        List<String> log = world().log;
        int before = log.size();
        Game.tick(ticks);
        return new ArrayList<String>(log.subList(before, log.size()));
    }

    private static int count(List<?> list, Object element) {
        return Collections.frequency(list, element);
    }

    @Test
    public void saiyanArmourMultipliesOncePerWornPieceAndUndoesItWhenTakenOff() {
        EntityPlayerMP player = Game.join();
        // Chest in armour slot 2 and boots in slot 0: two pieces, so the multipliers apply twice.
        player.field_71071_by.field_70460_b[2] = new ItemStack(ItemList.SaiyanChest1);
        player.field_71071_by.field_70460_b[0] = new ItemStack(ItemList.SaiyanBoots1);
        Game.tick(2);
        assertAttributes(player, "xx//", 1.05, 2);
        player.field_71071_by.takeOff(2);
        Game.tick(1);
        // Only the boots remain, so one power of 1.05. The removed chest's tooltip is read from
        // main slot 0.
        assertAttributes(player, "xx//", 1.05, 1);
        assertEquals(Arrays.asList("STRENGTH: x 1.05", "DEXTERITY: x 1.05", "CONSTITUTION: / 1.05", "SPIRIT: / 1.05"),
                tooltip(player.field_71071_by.field_70462_a[0], player));
        player.field_71071_by.takeOff(0);
        Game.tick(1);
        assertAttributes(player, "xx//", 1.05, 0);
    }

    @Test
    public void eachSaiyanSetHasItsOwnMultipliersUndoneHoweverAPieceLeaves() {
        // Each row: set number, ops for strength/dexterity/constitution/spirit, and factor. For
        // set 4 with all three pieces, 1.07³ = 1.225043, so 'x' expects 12.25043 and '/' expects
        // about 8.16298.
        String[][] sets = {{"2", "x//x", "1.05"}, {"3", "//xx", "1.05"}, {"4", "xx//", "1.07"}, {"5", "x//x", "1.07"},
                {"6", "//xx", "1.07"}, {"9", "x/x/", "1.1"}};
        for (String[] set : sets) {
            EntityPlayerMP player = Game.join();
            String[] pieces = {"SaiyanBoots", "SaiyanLeggings", "SaiyanChest"};
            for (int slot = 0; slot < 3; slot++) {
                player.field_71071_by.field_70460_b[slot] = new ItemStack(item(pieces[slot] + set[0]));
            }
            Game.tick(2);
            assertAttributes(player, set[1], Double.parseDouble(set[2]), 3);
            List<String> expected = new ArrayList<String>();
            for (int i = 0; i < 4; i++) {
                expected.add(LABELS[i] + ": " + set[1].charAt(i) + " " + set[2]);
            }
            assertEquals(expected, tooltip(player.field_71071_by.field_70460_b[2], player));
            // Pieces leave two ways, one through takeOff and two by nulling their slots, and both
            // must bring every value back to exactly 10.
            player.field_71071_by.takeOff(0);
            player.field_71071_by.field_70460_b[1] = player.field_71071_by.field_70460_b[2] = null; // dropped from the slots
            Game.tick(1);
            assertAttributes(player, set[1], 1, 0);
        }
    }

    @Test
    public void set9CraftedWithSpeedBoostGivesSpeedWhileWorn() {
        EntityPlayerMP player = Game.join();
        ItemStack[] grid = new ItemStack[9];
        // Every grid cell but 1 holds a set-9 chest; the recipe result goes into the hand.
        for (int cell : new int[] {0, 2, 3, 4, 5, 6, 7, 8}) {
            grid[cell] = new ItemStack(ItemList.SaiyanChest9);
        }
        player.field_71071_by.field_70462_a[0] = CraftingManager.func_77594_a().func_82787_a(grid);
        Game.use(player);
        // Using the crafted piece empties the hand.
        assertNull(player.func_71045_bC());
        Game.tick(1);
        assertEquals(3, player.getActivePotions().get(1).func_76458_c()); // Speed, level 4 - 1

        // A plain set-9 chest put straight into the armour slot gives no potion 1, so the speed
        // comes from the crafted stack.
        EntityPlayerMP plain = Game.join();
        plain.field_71071_by.field_70460_b[2] = new ItemStack(ItemList.SaiyanChest9);
        Game.tick(1);
        assertNull(plain.getActivePotions().get(1));
    }

    @Test
    public void totsukaBladeFlamesOnlyWhileHeld() {
        EntityPlayerMP player = joinAt(510, 510);
        Game.hold(player, ItemList.TotsukaBlade, 1);
        // The player stands at 510, 64, 510 holding the blade in slot 0, and one tick logs two
        // flames at the same point.
        assertEquals(2, count(logDuring(1), "particle flame at 509.60 65.02 510.00"));
        // Selecting slot 1 leaves the blade in the inventory but not held, and the flames stop.
        player.field_71071_by.field_70461_c = 1;
        assertEquals(0, count(logDuring(1), "particle flame at 509.60 65.02 510.00"));
    }

    @Test
    public void braveSwordRefusesOtherRacesAndBecomesTheSpiritSwordInRageAndState5() {
        EntityPlayerMP player = Game.join();
        NBTTagCompound nbt = Game.nbt(player);
        Game.hold(player, ItemList.BraveSword, 1);
        // Indexed by race value. Only races 0, 3 and 4 are tried, so the empty entries at 1 and 2
        // are never compared; the race-2 player below gets no refusal.
        String[] answers = {"go away", "", "", "go away", "go away Arcosian"};
        for (int race : new int[] {0, 3, 4}) {
            nbt.func_74774_a("jrmcRace", (byte) race);
            Game.use(player);
            assertEquals(answers[race], Game.lastChat(player));
            // Cleared so the next lastChat cannot return the previous race's answer.
            player.chat.clear();
        }
        // The swap needs both TempSaiyanRage and jrmcState 5; each of the next two uses leaves one
        // of them unset.
        nbt.func_74774_a("jrmcRace", (byte) 2);
        nbt.func_74757_a("TempSaiyanRage", true);
        assertSame(ItemList.BraveSword, Game.use(player).func_77973_b()); // not in state 5
        nbt.func_74774_a("jrmcState", (byte) 5);
        nbt.func_74757_a("TempSaiyanRage", false);
        assertSame(ItemList.BraveSword, Game.use(player).func_77973_b()); // not in rage
        nbt.func_74757_a("TempSaiyanRage", true);
        Game.use(player);
        assertSame(ItemList.SpiritSword, player.func_71045_bC().func_77973_b());
        // The start time recorded is the current world time, and the 500-tick limit is counted
        // from it.
        assertEquals(world().func_82737_E(), nbt.func_74763_f("spiritSwordStartTime"));
        assertTrue(player.chat.isEmpty());
    }

    /**
     * Sets both conditions the Brave Sword swap and the Spirit Sword checks look for.
     */
    private static EntityPlayerMP saiyanInRage(double x, double z) {
        EntityPlayerMP player = joinAt(x, z);
        Game.nbt(player).func_74774_a("jrmcState", (byte) 5);
        Game.nbt(player).func_74757_a("TempSaiyanRage", true);
        return player;
    }

    /**
     * Counts ki attack entities owned by the player's name, checking damage and x position for
     * each and calling func_70106_y so later counts start clean. It loops over a copy so the
     * world's list can change meanwhile.
     */
    private static int kiAttacksOf(EntityPlayer player) {
        int attacks = 0;
        for (Entity entity : new ArrayList<Entity>(world().field_72996_f)) {
            if (entity instanceof EntityEnAttacks && ((EntityEnAttacks) entity).owner.equals(player.func_70005_c_())) {
                attacks++;
                assertEquals(50, ((EntityEnAttacks) entity).damage); // willpower 10 x 5
                assertEquals(600.0, entity.field_70165_t, 0);
                entity.func_70106_y();
            }
        }
        return attacks;
    }

    @Test
    public void spiritSwordBlastsForAFifthOfEnergyWithCooldownAndCannotBeDropped() {
        EntityPlayerMP player = saiyanInRage(600, 600);
        NBTTagCompound nbt = Game.nbt(player);
        Game.hold(player, ItemList.SpiritSword, 1);
        Game.use(player);
        // A fifth of the energy is spent: 1000 − 200 = 800.
        assertEquals(800, nbt.func_74762_e("jrmcEnrgy"));
        Game.use(player);
        // A second use straight away hits the cooldown and leaves energy at 800.
        assertTrue(Game.lastChat(player).startsWith("You must wait "));
        assertEquals(800, nbt.func_74762_e("jrmcEnrgy"));

        nbt.func_74768_a("jrmcEnrgy", 200); // no more than a fifth
        // A fresh stack is placed before each later use.
        Game.hold(player, ItemList.SpiritSword, 1);
        Game.use(player);
        assertEquals("You do not have enough energy!", Game.lastChat(player));
        nbt.func_74768_a("jrmcEnrgy", 1000);
        // Even with 1000 energy, jrmcRelease 0 is refused with the same energy message.
        nbt.func_74768_a("jrmcRelease", 0);
        Game.hold(player, ItemList.SpiritSword, 1);
        player.chat.clear();
        Game.use(player);
        assertEquals("You do not have enough energy!", Game.lastChat(player));
        // From all the uses above, only the first one launched an attack.
        assertEquals(1, kiAttacksOf(player));

        ItemStack held = player.func_71045_bC();
        // onDroppedByPlayer returning false keeps the sword in the player's hands.
        assertFalse(held.func_77973_b().onDroppedByPlayer(held, player));
        assertEquals("You cannot drop the Spirit Sword!", Game.lastChat(player));
    }

    @Test
    public void spiritSwordTurnsBackWhenPutAwayOutOfState5OrRageOrAfter500Ticks() {
        for (int reason = 0; reason < 4; reason++) {
            Game.tick(1); // a start at world time 0 never runs out
            EntityPlayerMP player = saiyanInRage(0, 0); // and swaps before the rage handler's tick
            Game.hold(player, ItemList.BraveSword, 1);
            Game.use(player);
            if (reason == 0) {
                // Reason 0: selecting slot 1 puts the sword away.
                player.field_71071_by.field_70461_c = 1;
            } else if (reason == 1) {
                Game.nbt(player).func_74774_a("jrmcState", (byte) 0);
            } else if (reason == 2) {
                Game.nbt(player).func_74757_a("TempSaiyanRage", false);
            } else {
                // Reason 3: after 499 ticks it is still the Spirit Sword; the next tick reaches
                // 500.
                Game.tick(499);
                assertSame(ItemList.SpiritSword, player.field_71071_by.field_70462_a[0].func_77973_b());
            }
            Game.tick(1);
            assertSame("reason " + reason, ItemList.BraveSword, player.field_71071_by.field_70462_a[0].func_77973_b());
        }
    }

    /**
     * Places the entity at y 65 with motion −0.4 and −1, so it heads toward −z and toward a player
     * standing south of it.
     */
    private static Entity spawn(Entity entity, double x, double z) {
        entity.func_70107_b(x, 65, z);
        entity.field_70181_x = -0.4;
        entity.field_70179_y = -1;
        world().func_72838_d(entity);
        return entity;
    }

    @Test
    public void powerpoleJumpsAndDeflectsAttacksInFrontOnceWhileInUse() {
        EntityPlayerMP player = joinAt(700, 700);
        Game.hold(player, ItemList.Powerpole, 1);
        // Three entities ahead of a player at 700, 700 (z 701 to 703) and two off to the side or
        // behind (x 703, z 697).
        Entity[] front = {spawn(new EntityArrow(world()), 700, 701.5), spawn(new EntitySnowball(world()), 700.5, 701),
                spawn(new EntityEnAttacks(world()), 699, 703)};
        Entity[] besideOrBehind = {spawn(new EntityArrow(world()), 703, 700), spawn(new EntityArrow(world()), 700, 697)};
        Game.tick(1);
        // Holding the Powerpole alone gives potion 8 at amplifier 10; deflection waits for use.
        assertEquals(10, player.getActivePotions().get(8).func_76458_c());
        assertEquals(-1, front[0].field_70179_y, 0); // not in use

        Game.use(player);
        assertTrue(logDuring(1).contains("sound dbmc:blast at " + player.func_70005_c_()));
        // Each entity in front ends with motion (0, −0.2, 1), reversed back toward +z, and with
        // field_70133_I set.
        for (Entity entity : front) {
            assertEquals(0, entity.field_70159_w, 1e-9);
            assertEquals(-0.2, entity.field_70181_x, 1e-9);
            assertEquals(1, entity.field_70179_y, 1e-9);
            assertTrue(entity.field_70133_I);
            // Motion is reset to −1 so that a second deflection would show.
            entity.field_70179_y = -1;
        }
        for (Entity entity : besideOrBehind) {
            assertEquals(-1, entity.field_70179_y, 0);
            entity.func_70106_y();
        }
        Game.tick(1);
        assertEquals(-1, front[0].field_70179_y, 0); // once each
        for (Entity entity : front) {
            entity.func_70106_y();
        }
        // Ends the use before the next part.
        player.func_71034_by();

        Game.use(player); // held the whole 200 ticks: the deflection ends with the use
        Game.tick(200);
        Entity late = spawn(new EntityArrow(world()), 700, 701.5);
        Game.tick(1);
        assertEquals(-1, late.field_70179_y, 0);
        late.func_70106_y();
    }

    /**
     * Uses the pillar, holds it for charge ticks, then ends the use. The newest entity in the
     * world list is the pillar, and the player is attached to it through field_70154_o.
     */
    private static EntityTaoPillar launch(EntityPlayerMP player, int charge) {
        Game.use(player);
        assertTrue(player.func_71039_bw());
        Game.tick(charge);
        player.func_71034_by();
        List<Entity> entities = world().field_72996_f;
        EntityTaoPillar pillar = (EntityTaoPillar) entities.get(entities.size() - 1);
        assertSame(pillar, player.field_70154_o);
        return pillar;
    }

    @Test
    public void taoPillarLaunchesAlongTheLookFasterForALongerChargeWithTheRider() {
        EntityPlayerMP player = joinAt(300, 300);
        // A fixed look direction so that each launch's velocity can be compared to the look
        // vector.
        player.func_70101_b(45, -30);
        ItemStack stack = Game.hold(player, ItemList.TaoPillar, 1);
        Vec3 look = player.func_70040_Z();
        for (int charge : new int[] {20, 40}) {
            EntityTaoPillar pillar = launch(player, charge);
            // 20 ticks give 20 / 20 × 5 = 5 per component scale, and 40 ticks give 10.
            double speed = charge / 20.0 * 5;
            assertEquals(look.field_72450_a * speed, pillar.field_70159_w, 1e-5);
            assertEquals(look.field_72448_b * speed, pillar.field_70181_x, 1e-5);
            assertEquals(look.field_72449_c * speed, pillar.field_70179_y, 1e-5);
            assertEquals(65.62, pillar.field_70163_u, 1e-5);
            pillar.func_70106_y();
        }
        Game.use(player); // held the full 100 ticks: it launches as the use finishes by itself
        Game.tick(100);
        assertTrue(player.field_70154_o instanceof EntityTaoPillar);
        // The full 100-tick charge gives 100 / 20 × 5 = 25.
        assertEquals(look.field_72449_c * 25, player.field_70154_o.field_70179_y, 1e-5);
        player.field_70154_o.func_70106_y();
        // Three launches (20, 40 and the full charge) leave the stack damage at 3.
        assertEquals(3, stack.func_77960_j());
    }

    @Test
    public void taoPillarFacesItsRiderTakesNoFallDamageAndBreaksOnAWall() {
        EntityPlayerMP player = joinAt(400, 400);
        Game.hold(player, ItemList.TaoPillar, 1);
        // Launched from z 400 at 5 a tick along +z.
        EntityTaoPillar pillar = launch(player, 20); // 5 a tick along +z
        // Stone at z 408, between the pillar's 405 after the first tick and 410 after the second,
        // so the second tick reaches the wall.
        world().func_147449_b(400, 65, 408, Blocks.field_150348_b);
        player.func_70107_b(398, 66, 407); // beside where the tick moves the pillar to
        Game.tick(1);
        // The pillar turns to yaw 45.
        assertEquals(45, pillar.field_70177_z, 1e-4);
        assertEquals(405, pillar.field_70161_v, 1e-9);
        Game.tick(1);
        // After meeting the wall the rider is detached and the pillar is gone from the world.
        assertNull(player.field_70154_o);
        assertFalse(world().field_72996_f.contains(pillar));

        Game.command(player, "/spawnTaoPillar");
        Entity spawned = world().field_72996_f.get(world().field_72996_f.size() - 1);
        assertTrue(spawned instanceof EntityTaoPillar);
        spawned.field_70181_x = -2;
        Game.tick(3);
        // Pushed down at −2, the spawned pillar stops at y 60, with field_70143_R at most 2.
        assertEquals(60, spawned.field_70163_u, 1e-9);
        assertTrue(spawned.field_70143_R <= 2);
        spawned.func_70106_y();
    }
}
