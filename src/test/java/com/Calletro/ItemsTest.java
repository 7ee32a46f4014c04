/*
 * Checks the mod's usable items and its recipes by putting a stack in a player's hand,
 * right-clicking through Game and reading back the last chat line, the player's NBT tags and what
 * is left in the hand. Timed effects and cooldowns are never waited out: each test rewinds the
 * stored start time or cooldown tag and then ticks the server once or twice, so the boundary ticks
 * are checked exactly. The small helpers at the end carry this: use supplies the stack and the
 * click, held counts what remains, craft turns a nine-character pattern into a crafting grid, hud
 * renders one overlay frame, and printed captures standard output.
 */
package com.Calletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Calletro.items.ItemList;

import JinRyuu.DragonBC.common.Items.ItemsDBC;
import JinRyuu.JRMCore.JRMCoreH;
import JinRyuu.JRMCore.entity.EntityEnAttacks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Test;

/** The items, right-clicked with the held stack as the game does, and the recipes. */
public class ItemsTest {

    /**
     * Each drink refills one tag and is then held back by its own cooldown; the cap is checked by
     * filling from one below the maximum.
     */
    @Test
    public void drinksAddTheirAmountUpToTheMaximumWithACooldownAndCreativeKeepsThem() {
        EntityPlayerMP p = Game.join();
        NBTTagCompound nbt = Game.nbt(p);
        nbt.func_74768_a("jrmcCnsI", 1000); // max body 100000, max stamina 50000
        nbt.func_74768_a("jrmcCncI", 1000); // max energy 100000
        // Each row holds the item name, the tag it refills and the amount it adds.
        Object[][] drinks = {{"HealthDrinkSmall", "jrmcBdy", 5000}, {"HealthDrinkMedium", "jrmcBdy", 12000},
                {"HealthDrinkLarge", "jrmcBdy", 20000}, {"KiDrinkSmall", "jrmcEnrgy", 8000}, {"KiDrinkMedium", "jrmcEnrgy", 15000},
                {"KiDrinkLarge", "jrmcEnrgy", 25000}, {"StaminaDrink", "jrmcStamina", 50000}};
        for (Object[] drink : drinks) {
            String name = (String) drink[0], key = (String) drink[1];
            int max = key.equals("jrmcStamina") ? 50000 : 100000;
            // Starting at 100 keeps most sums under the cap, but StaminaDrink gives 100 + 50000 =
            // 50100, which Math.min brings down to 50000.
            nbt.func_74768_a(key, 100);
            // A stack of 2 leaves one item in hand for the refused use and the capped use that
            // follow.
            assertEquals("Item Used", use(p, name, 2));
            assertEquals(key, Math.min(100 + (Integer) drink[2], max), nbt.func_74762_e(key));
            assertTrue(use(p, null, 0).startsWith("You must wait ")); // within the 3 s
            assertEquals(1, held(p));
            // The cooldown tag puts the size first: HealthDrinkSmall gives
            // SmallHealthDrinkCooldown and KiDrinkMedium gives MediumKiDrinkCooldown, while
            // StaminaDrink does not match the pattern and stays StaminaDrinkCooldown.
            String tag = name.replaceAll("(Health|Ki)Drink(.*)", "$2$1Drink") + "Cooldown";
            // Moving the cooldown 3000 ms into the past lets the next use through without a real
            // wait.
            nbt.func_74772_a(tag, System.currentTimeMillis() - 3000);
            // One below the maximum, so adding the full amount must be clamped to exactly max.
            nbt.func_74768_a(key, max - 1);
            use(p, null, 0);
            assertEquals(max, nbt.func_74762_e(key));
            assertEquals(0, held(p));
        }
        // With this flag set, the last use below must leave the single item in hand.
        p.field_71075_bZ.field_75098_d = true;
        // Clears the cooldown left by the loop's first drink so that this use is accepted.
        nbt.func_74772_a("SmallHealthDrinkCooldown", 0);
        use(p, "HealthDrinkSmall", 1);
        assertEquals(1, held(p));
    }

    @Test
    public void senzuEssenceFillsBodyEnergyAndStaminaWithA100TickCooldown() {
        EntityPlayerMP p = Game.join();
        NBTTagCompound nbt = Game.nbt(p);
        String wait = "You must wait %d seconds before using this item again.";
        // Timeline: use 0 succeeds at tick 0; use 1 at the same tick sees 100 ticks left (5 s); 99
        // ticks later use 2 sees 1 tick left, still shown as 1 second; one more tick and use 3
        // succeeds.
        String[] answers = {"Item Used", String.format(wait, 5), String.format(wait, 1), "Item Used"};
        int[] ticksAfter = {0, 99, 1, 0};
        for (int use = 0; use < 4; use++) {
            for (String key : Arrays.asList("jrmcBdy", "jrmcEnrgy", "jrmcStamina")) {
                // Resetting the tags to 1 before each use makes a refusal visible, because the
                // values must still be 1 afterwards.
                nbt.func_74768_a(key, 1);
            }
            assertEquals(answers[use], use(p, use == 0 ? "SenzuEssence" : null, 2));
            boolean used = answers[use].equals("Item Used");
            // A successful use sets body and energy to 1000 and stamina to 500, whatever they held
            // before.
            assertEquals(Arrays.asList(used ? 1000 : 1, used ? 1000 : 1, used ? 500 : 1),
                    Arrays.asList(nbt.func_74762_e("jrmcBdy"), nbt.func_74762_e("jrmcEnrgy"), nbt.func_74762_e("jrmcStamina")));
            Game.tick(ticksAfter[use]);
        }
        assertEquals(0, held(p));
        assertEquals("Item Used", use(Game.join(), "SenzuEssence", 1)); // another player is not held up by p's cooldown
    }

    @Test
    public void tpCapsulesAddTheirTp() {
        EntityPlayerMP p = Game.join();
        int total = 0;
        for (String amount : Arrays.asList("100", "500", "1k", "5k", "10k", "20k", "50k")) {
            // "1k" becomes "1000" and "50k" becomes 50000, so the expected chat text can be built
            // from the item name.
            int tp = Integer.parseInt(amount.replace("k", "000"));
            assertEquals("Item Used, " + tp + "TP was added to your account.", use(p, "TPCap" + amount, 1));
            // Caps add to the running total, so the tag must equal the sum of all caps used so
            // far.
            assertEquals(total += tp, Game.nbt(p).func_74762_e("jrmcTpint"));
            assertEquals(0, held(p));
        }
    }

    /** The HUD is the client's own: the local player uses the boosters (reset afterwards). */
    @Test
    public void boostersMultiplyTpFor12000TicksOneAtATimeAndTheHudShowsTheTimeLeft() {
        EntityPlayerMP p = Game.local();
        // Gives the shared local player a new character, so that values left by other tests do not
        // change these results.
        JRMCoreH.createCharacter(p);
        NBTTagCompound nbt = Game.nbt(p);
        try {
            for (int percent = 5; percent <= 20; percent += 5) {
                use(p, "TPBooster" + percent + "Percent", 1);
                // The multiplier is stored as a fraction: 10 percent reads back as 0.1.
                assertEquals(percent / 100f, nbt.func_74760_g("TPBoosterMultiplier"), 1e-6);
                assertEquals(0, held(p));
                // A second booster is refused while one is active, even though it is a new stack.
                assertTrue(use(p, "TPBooster" + percent + "Percent", 1).startsWith("You must wait "));
                // Clearing the multiplier is enough for the next booster in the loop to be
                // accepted.
                nbt.func_74776_a("TPBoosterMultiplier", 0);
            }
            // A stack of 2 leaves one item in hand for the refused use further down.
            assertEquals("TP Booster Activated!", use(p, "TPBooster10Percent", 2));
            assertEquals("5,70: TP Booster Active: 10:00", hud()); // from the booster's packet
            // 12000 ticks show as 10:00; after one tick 11999 ticks (599.95 s) remain, which is
            // rounded down to 09:59.
            Game.tick(1);
            assertEquals("5,70: TP Booster Active: 09:59", hud());
            // The refusal gives the same whole minutes and seconds as the HUD.
            assertEquals("You must wait 9 mins 59 secs  until your current TPBooster expires to use another.", use(p, null, 0));
            assertEquals(1, held(p));
            use(p, "TPCap1k", 1);
            // A 1000 TP cap adds 1100 while the 10 percent booster is active: 1000 × 1.1.
            assertEquals(1100, nbt.func_74762_e("jrmcTpint"));
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(new World(false))); // another dimension unloads meanwhile
            // Twenty ticks more (21 in all) leave 11979 ticks, 598.95 s, so the display reaches
            // 09:58.
            Game.tick(20);
            assertEquals("5,70: TP Booster Active: 09:58", hud());

            // The start time is moved back 11998 ticks, so the next tick still finds the booster
            // active and the tick after that ends it.
            nbt.func_74772_a("TPBoostStartTime", Game.server().getWorld().func_82737_E() - 11998);
            Game.tick(1);
            assertEquals(0.1f, nbt.func_74760_g("TPBoosterMultiplier"), 0);
            Game.tick(1);
            assertEquals(0f, nbt.func_74760_g("TPBoosterMultiplier"), 0);
            assertEquals("TP Booster Expired!", Game.lastChat(p));
            assertEquals("5,70: TP Booster Inactive", hud());
        } finally {
            // The local player is also used by KeysClientTest and LoadingTest, so the finally
            // block restores the character and empties slot 0 even when an assertion fails.
            JRMCoreH.createCharacter(p);
            p.field_71071_by.field_70462_a[0] = null;
        }
    }

    @Test
    public void stateItemsAreGivenOnceAndOnRespawnTheTempOnesWearOffAndThePermOnesComeBack() {
        EntityPlayerMP temp = Game.join();
        EntityPlayerMP perm = Game.join();
        // Each state's name and the letter it adds to jrmcStatusEff.
        String[][] states = {{"Divine", "V"}, {"Legendary", "L"}, {"Majin", "J"}};
        for (EntityPlayerMP p : Arrays.asList(temp, perm)) {
            String kind = p == temp ? "Temp" : "Perm";
            for (String[] state : states) {
                use(p, kind + state[0], 1);
                assertEquals(0, held(p));
                assertTrue(Game.nbt(p).func_74767_n(kind + state[0]));
                assertTrue(Game.nbt(p).func_74779_i("jrmcStatusEff").contains(state[1]));
                // A second item of the same kind is refused and the new stack stays in hand.
                assertTrue(use(p, kind + state[0], 1).startsWith("Sorry, you a"));
                assertEquals(1, held(p));
            }
        }
        Game.nbt(perm).func_74778_a("jrmcStatusEff", ""); // the letters gone, to see the handler put the Perm ones back
        for (EntityPlayerMP p : Arrays.asList(temp, perm)) {
            // Respawn is posted on the FML bus, where the state handler listens.
            FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(p));
        }
        // The Temp letters are removed; only the Majin message can be checked, because it is the
        // last chat line.
        assertEquals("", Game.nbt(temp).func_74779_i("jrmcStatusEff"));
        assertEquals("Your Majin curse mark has worn off!", Game.lastChat(temp));
        // The Perm letters come back as "JVL", an order that differs from the order of use (V, L,
        // J).
        assertEquals("JVL", Game.nbt(perm).func_74779_i("jrmcStatusEff"));
        for (String[] state : states) {
            assertFalse(Game.nbt(temp).func_74767_n("Temp" + state[0]));
            assertTrue(Game.nbt(perm).func_74767_n("Perm" + state[0]));
        }
    }

    @Test
    public void saiyanRageIsForSaiyansAndBuffsStateFiveFor6000TicksOrUntilItIsLeft() {
        EntityPlayerMP p = Game.join();
        NBTTagCompound nbt = Game.nbt(p);
        // Every race tried here is refused, and the item stays in hand each time.
        for (int race : new int[] {0, 3, 4, 5}) {
            nbt.func_74768_a("jrmcRace", race);
            assertEquals("You must be a Saiyan to use this item", use(p, "TempSaiyanRage", 1));
            assertEquals(1, held(p));
        }
        assertFalse(nbt.func_74767_n("TempSaiyanRage"));
        nbt.func_74768_a("jrmcRace", 2);
        // Race 2 is accepted, using the stack still held from the refusals.
        use(p, null, 0);
        assertTrue(nbt.func_74767_n("TempSaiyanRage"));
        assertEquals("Sorry, you already are in Saiyan Rage!", use(p, "TempSaiyanRage", 1));
        Game.tick(1);
        assertEquals(10, nbt.func_74769_h("jrmcStrI"), 0); // not in state 5
        nbt.func_74768_a("jrmcState", 5);
        Game.tick(1);
        // In state 5, each of the four attributes goes from 10 to 12.3.
        for (String attribute : Arrays.asList("jrmcStrI", "jrmcDexI", "jrmcCnsI", "jrmcCncI")) {
            assertEquals(attribute, 12.3, nbt.func_74769_h(attribute), 1e-9);
        }
        // Willpower is not buffed.
        assertEquals(10, nbt.func_74762_e("jrmcWilI"));
        // Moved back 5999 ticks, so the buff still holds after the next tick and is gone after the
        // one after that, with a chat message.
        nbt.func_74772_a("TempSaiyanRageStartTime", Game.server().getWorld().func_82737_E() - 5999);
        Game.tick(1);
        assertEquals(12.3, nbt.func_74769_h("jrmcStrI"), 1e-9);
        Game.tick(1);
        assertEquals(10, nbt.func_74769_h("jrmcStrI"), 0);
        assertFalse(nbt.func_74767_n("TempSaiyanRage"));
        assertEquals("Your Saiyan Rage has worn off!", Game.lastChat(p));

        // The item left from the refused use at 188 starts a second rage.
        use(p, null, 0); // a new rage, ended by leaving state 5
        Game.tick(1);
        assertEquals(12.3, nbt.func_74769_h("jrmcDexI"), 1e-9);
        // Leaving state 5 ends the rage on the next tick, before its 6000 ticks are up.
        nbt.func_74768_a("jrmcState", 0);
        Game.tick(1);
        assertEquals(10, nbt.func_74769_h("jrmcDexI"), 0);
        assertFalse(nbt.func_74767_n("TempSaiyanRage"));
    }

    @Test
    public void overChargeNeedsRelease100AndTeachesOneLevelEachUpToFive() {
        EntityPlayerMP p = Game.join();
        NBTTagCompound nbt = Game.nbt(p);
        // With release below 100 the use is refused and all 7 items stay in hand.
        assertTrue(use(p, "OverChargeCheck", 7).startsWith("Your Release must be at least 100"));
        assertEquals(7, held(p));
        nbt.func_74768_a("jrmcRelease", 100);
        // Six uses: levels 1 to 5 are taught, and the sixth is refused at the cap.
        for (int level = 1; level <= 6; level++) {
            use(p, null, 0);
            assertEquals(Math.min(level, 5), nbt.func_74769_h("OverChargeCheck"), 0);
        }
        assertTrue(Game.lastChat(p).startsWith("Your power is already at its peak"));
        // MaxRelease rises 5 per level: 100 + 5 × 5 = 125.
        assertEquals(125, nbt.func_74769_h("MaxRelease"), 0);
        // Only the five successful uses consumed an item: 7 − 5 = 2.
        assertEquals(2, held(p));
    }

    @Test
    public void hakaiSpawnsDbcsKiAttackWithItsHugeDamageAtThePlayer() {
        EntityPlayerMP p = Game.join();
        p.func_70107_b(12, 64, 7);
        assertEquals("HAKAI!!!", use(p, "Hakai", 1));
        EntityEnAttacks attack = null;
        // Searches the loaded entities for the attack whose owner is this player's name; the last
        // match is kept.
        for (Entity entity : Game.server().getWorld().field_72996_f) {
            if (entity instanceof EntityEnAttacks && ((EntityEnAttacks) entity).owner.equals(p.func_70005_c_())) {
                attack = (EntityEnAttacks) entity;
            }
        }
        assertEquals(1000000000, attack.damage);
        // The attack appears exactly at the player's position set above.
        assertEquals(Arrays.asList(12.0, 64.0, 7.0), Arrays.asList(attack.field_70165_t, attack.field_70163_u, attack.field_70161_v));
        assertEquals(0, held(p));
    }

    @Test
    public void rankGemsRefuseBelowTheBarTransformedKaiokenOrUsedAndElseRankUpThroughACommandBlock() {
        EntityPlayerMP p = Game.join();
        NBTTagCompound nbt = Game.nbt(p);
        p.func_70107_b(300, 70, 300);
        nbt.func_74768_a("jrmcRelease", 100);
        // Battle power works out as 10 × strength + 250, so 775 gives 8000.
        nbt.func_74768_a("jrmcStrI", 775); // battle power 8000, the Champion's bar
        // Each refusal is checked on its own by setting one bar at a time and clearing it
        // afterwards.
        nbt.func_74768_a("jrmcState", 1);
        assertEquals("You cannot be transformed when using this item", use(p, "ChampionRankUpGem", 2));
        nbt.func_74768_a("jrmcState", 0);
        nbt.func_74768_a("jrmcState2", 1);
        assertEquals("You cannot be in Kaio-Ken when using this item", use(p, null, 0));
        nbt.func_74768_a("jrmcState2", 0);
        nbt.func_74778_a("jrmcStatusEff", "J"); // the Majin mark's 1.1 divided out
        assertEquals("Your Battle Power must at least 8000 Base to Rank Up", use(p, null, 0));
        nbt.func_74778_a("jrmcStatusEff", "");
        p.field_70170_p.func_147449_b(300, 71, 300, Blocks.field_150348_b); // no room for the command block: not used
        // A failed rank-up does not set the gem's flag and does not use up an item.
        assertEquals("Failed to execute Rankup.", use(p, null, 0));
        assertFalse(nbt.func_74767_n("Champion"));
        p.field_70170_p.func_147468_f(300, 71, 300);
        assertEquals(2, held(p));
        List<String> log = Game.server().getWorld().log;
        int before = log.size();
        // The rank-up command is printed to standard output, so it is captured to check the player
        // name in it.
        String printed = printed(() -> use(p, null, 0));
        assertTrue(printed, printed.contains("[command] @: /lp user " + p.func_70005_c_() + " permission set prisonranksx.rankup"));
        // The world log shows a command block placed one block above the player and then removed.
        assertEquals(Arrays.asList("block command_block at 300,71,300", "block air at 300,71,300"), log.subList(before, log.size()));
        assertEquals("You can now use /Rankup", Game.lastChat(p));
        assertEquals(1, held(p));
        // Once the flag is set, the gem cannot be used again.
        assertEquals("You have already used this Gem", use(p, null, 0));

        EntityPlayerMP q = Game.join(); // each gem's bar and flag
        q.func_70107_b(300, 70, 300);
        Game.nbt(q).func_74768_a("jrmcRelease", 100);
        String[] gems = {"Warrior", "ZFighter", "Champion", "Elite", "Kai", "SupremeKai", "Deity", "GOD", "Angel"};
        int[] bars = {1000, 5000, 8000, 12000, 17000, 25000, 30000, 40000, 60000};
        for (int i = 0; i < gems.length; i++) {
            // One strength below each bar falls short: for 1000, (1000 − 250) / 10 − 1 = 74 gives
            // 990; 75 gives exactly 1000.
            Game.nbt(q).func_74768_a("jrmcStrI", (bars[i] - 250) / 10 - 1);
            assertEquals("Your Battle Power must at least " + bars[i] + " Base to Rank Up", use(q, gems[i] + "RankUpGem", 1));
            Game.nbt(q).func_74768_a("jrmcStrI", (bars[i] - 250) / 10);
            String answer = use(q, null, 0);
            // Either reply counts as success here.
            assertTrue(answer, answer.matches("You can now use /Rankup|Command executed successfully\\."));
            assertTrue(Game.nbt(q).func_74767_n(gems[i]));
            assertEquals("You have already used this Gem", use(q, gems[i] + "RankUpGem", 1));
        }
    }

    @Test
    public void recipesMakeBiggerDrinksEnchantedSaiyanSet9AndSenzuEssence() {
        // In each pattern, 'h' is a cell holding the item and a space is empty, read left to
        // right, row by row; nine small drinks make two medium ones.
        assertStack(ItemList.HealthDrinkMedium, 2, craft(ItemList.HealthDrinkSmall, "hhhhhhhhh"));
        assertStack(ItemList.HealthDrinkLarge, 2, craft(ItemList.HealthDrinkMedium, "hhhhhhhhh"));
        ItemStack chest = craft(ItemList.SaiyanChest9, "h hhhhhhh");
        assertStack(ItemList.SaiyanChest9, 1, chest);
        // The crafted armour comes with level 4 of its enchantment.
        assertEquals(4, EnchantmentHelper.func_77506_a(Main.SpeedBoost.field_77352_x, chest));
        assertEquals(4, EnchantmentHelper.func_77506_a(Enchantment.field_77327_f.field_77352_x, craft(ItemList.SaiyanLeggings9, "hhhh hh h")));
        assertEquals(4, EnchantmentHelper.func_77506_a(Enchantment.field_77332_c.field_77352_x, craft(ItemList.SaiyanBoots9, "h hh h   ")));
        // A single Senzu in the centre cell makes Senzu Essence.
        assertStack(ItemList.SenzuEssence, 1, craft(ItemsDBC.ItemSenzu, "    h    "));
    }

    /** A right-click with a new stack of the named item in the hand (null: with what the hand holds); the last chat line. */
    private static String use(EntityPlayerMP p, String item, int count) {
        // With null, the click uses whatever is already in hand, such as the item left from a
        // refused use.
        if (item != null) {
            Game.hold(p, GameRegistry.findItem(item), count);
        }
        Game.use(p);
        return Game.lastChat(p);
    }

    private static int held(EntityPlayerMP p) {
        ItemStack stack = p.func_71045_bC();
        // An empty hand counts as 0.
        return stack == null ? 0 : stack.field_77994_a;
    }

    private static ItemStack craft(Item item, String cells) {
        ItemStack[] grid = new ItemStack[9];
        for (int i = 0; i < 9; i++) {
            // Cells are filled from pattern positions 0 to 8; any character other than 'h' leaves
            // the cell empty.
            grid[i] = cells.charAt(i) == 'h' ? new ItemStack(item) : null;
        }
        return CraftingManager.func_77594_a().func_82787_a(grid);
    }

    private static void assertStack(Item item, int count, ItemStack stack) {
        assertEquals(item, stack.func_77973_b());
        assertEquals(count, stack.field_77994_a);
    }

    /** One frame of the overlay; what it drew, taken back off the font's list. */
    private static String hud() {
        List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawn;
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT));
        // Removing the line keeps the font's list from growing, so each call returns the text of
        // its own frame.
        return drawn.remove(drawn.size() - 1);
    }

    private static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // The finally block restores the real stream even if the action throws; autoflush is on so
        // that nothing is left in a buffer.
        System.setOut(new PrintStream(seen, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return seen.toString();
    }
}
