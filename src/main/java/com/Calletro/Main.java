/*
 * Entry point of the "dbmc" mod: the loader's lifecycle handlers set up its items, entity, network
 * messages, event listeners, renderers and commands in stages. preInit runs the proxy and then
 * each item or feature class's static init, registers the pillar entity and the packet messages,
 * and subscribes OverCharge listeners. init adds recipes and more listeners, builds four weapon
 * items on the mod's creative tab, and sets up renderers and key handling on the client only.
 * postInit forwards to the proxy, and serverLoad registers eight chat commands whenever a server
 * starts.
 */
package com.Calletro;

import com.Calletro.Commands.ComDBMCOverChargeReset;
import com.Calletro.Commands.ComDBMCRankReset;
import com.Calletro.Commands.ComDBMCState;
import com.Calletro.Commands.ComDBMCTP;
import com.Calletro.Commands.ComDBMCTPReset;
import com.Calletro.Entities.EntityTaoPillar;
import com.Calletro.Entities.renderer.RenderTaoPillar;
import com.Calletro.HUDRenderer.HUDRenderer;
import com.Calletro.Packet.ModPacketHandler;
import com.Calletro.Proxy.CommonProxy;
import com.Calletro.items.Armor.SaiyanArmor1;
import com.Calletro.items.Armor.SaiyanArmor2;
import com.Calletro.items.Armor.SaiyanArmor3;
import com.Calletro.items.Armor.SaiyanArmor4;
import com.Calletro.items.Armor.SaiyanArmor5;
import com.Calletro.items.Armor.SaiyanArmor6;
import com.Calletro.items.Armor.SaiyanArmor9;
import com.Calletro.items.Clothes.Super17Outfit;
import com.Calletro.items.Consumables.SenzuEssence;
import com.Calletro.items.Consumables.Taco;
import com.Calletro.items.CrateGoldKey;
import com.Calletro.items.CrateSilverKey;
import com.Calletro.items.Drinks.HealthDrinkLarge;
import com.Calletro.items.Drinks.HealthDrinkMedium;
import com.Calletro.items.Drinks.HealthDrinkSmall;
import com.Calletro.items.Drinks.KiDrinkLarge;
import com.Calletro.items.Drinks.KiDrinkMedium;
import com.Calletro.items.Drinks.KiDrinkSmall;
import com.Calletro.items.Drinks.StaminaDrink;
import com.Calletro.items.Enchantments.EnchantmentSpeedBoost;
import com.Calletro.items.Hakai.Hakai;
import com.Calletro.items.ItemList;
import com.Calletro.items.KiBlast.KiBlast;
import com.Calletro.items.Money;
import com.Calletro.items.OverCharge.OverCharge;
import com.Calletro.items.OverCharge.OverchargeKeyHandler;
import com.Calletro.items.RankUpGems.AngelRankUpGem;
import com.Calletro.items.RankUpGems.ChampionRankUpGem;
import com.Calletro.items.RankUpGems.DeityRankUpGem;
import com.Calletro.items.RankUpGems.EliteRankUpGem;
import com.Calletro.items.RankUpGems.GODRankUpGem;
import com.Calletro.items.RankUpGems.KaiRankUpGem;
import com.Calletro.items.RankUpGems.SupremeKaiRankUpGem;
import com.Calletro.items.RankUpGems.WarriorRankUpGem;
import com.Calletro.items.RankUpGems.ZFighterRankUpGem;
import com.Calletro.items.StateItems.EventHandlerPlayerState;
import com.Calletro.items.StateItems.PermDivine;
import com.Calletro.items.StateItems.PermLegendary;
import com.Calletro.items.StateItems.PermMajin;
import com.Calletro.items.StateItems.TempDivine;
import com.Calletro.items.StateItems.TempLegendary;
import com.Calletro.items.StateItems.TempMajin;
import com.Calletro.items.StateItems.TempSaiyanRage;
import com.Calletro.items.SuperDragonBalls;
import com.Calletro.items.TPCaps.TPBooster10Percent;
import com.Calletro.items.TPCaps.TPBooster15Percent;
import com.Calletro.items.TPCaps.TPBooster20Percent;
import com.Calletro.items.TPCaps.TPBooster5Percent;
import com.Calletro.items.TPCaps.TPCap100;
import com.Calletro.items.TPCaps.TPCap10k;
import com.Calletro.items.TPCaps.TPCap1k;
import com.Calletro.items.TPCaps.TPCap20k;
import com.Calletro.items.TPCaps.TPCap500;
import com.Calletro.items.TPCaps.TPCap50k;
import com.Calletro.items.TPCaps.TPCap5k;
import com.Calletro.items.TaoPillar.CommandSpawnTaoPillar;
import com.Calletro.items.TaoPillar.TaoPillar;
import com.Calletro.items.Weapons.BraveSword.BraveSword;
import com.Calletro.items.Weapons.BraveSword.SpiritSword;
import com.Calletro.items.Weapons.Powerpole.EventHandler;
import com.Calletro.items.Weapons.Powerpole.Powerpole;
import com.Calletro.items.Weapons.Powerpole.PowerpoleRenderer;
import com.Calletro.items.Weapons.TotsukaBlade;
import com.Calletro.models.ModelTaoPillar;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

/**
 * The "required-after" entries make the loader refuse to start without the three listed mods and
 * load this one after them.
 */
@Mod(modid = "dbmc", name = "DragonBlock MineCraft", version = "1.0", dependencies = "required-after:jinryuujrmcore;required-after:jinryuudragonblockc;required-after:jinryuubetterrenderaddon")
public class Main {

    @Mod.Instance("dbmc")
    public static Main instance = new Main();

    /**
     * The loader fills proxy with the client or server class for the running side before preInit,
     * so every handler below can call it directly.
     */
    @SidedProxy(clientSide = "com.Calletro.Proxy.ClientProxy", serverSide = "com.Calletro.Proxy.ServerProxy")
    public static CommonProxy proxy;

    /**
     * As a static field, the enchantment is built when Main is first loaded, so it already exists
     * before preInit runs.
     */
    public static final Enchantment SpeedBoost = new EnchantmentSpeedBoost(84, 5);

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Proxy setup runs before any item init in this method.
        proxy.preInit(event);

        ItemList.Icon();
        Taco.init();
        HealthDrinkSmall.init();
        HealthDrinkMedium.init();
        HealthDrinkLarge.init();
        KiDrinkSmall.init();
        KiDrinkMedium.init();
        KiDrinkLarge.init();
        StaminaDrink.init();
        TPCap100.init();
        TPCap500.init();
        TPCap1k.init();
        TPCap5k.init();
        TPCap10k.init();
        TPCap20k.init();
        TPCap50k.init();
        TPBooster5Percent.init();
        TPBooster10Percent.init();
        TPBooster15Percent.init();
        TPBooster20Percent.init();
        SuperDragonBalls.init();
        Money.init();
        CrateGoldKey.init();
        CrateSilverKey.init();
        SenzuEssence.init();
        OverCharge.init();
        ModPacketHandler.registerMessages();
        TempLegendary.init();
        TempDivine.init();
        TempSaiyanRage.init();
        TempMajin.init();
        PermMajin.init();
        PermLegendary.init();
        PermDivine.init();
        EventHandlerPlayerState.init();
        SaiyanArmor1.init();
        SaiyanArmor2.init();
        SaiyanArmor3.init();
        SaiyanArmor4.init();
        SaiyanArmor5.init();
        SaiyanArmor6.init();
        SaiyanArmor9.init();
        Super17Outfit.init();
        TaoPillar.init();
        Hakai.init();
        WarriorRankUpGem.init();
        ZFighterRankUpGem.init();
        ChampionRankUpGem.init();
        EliteRankUpGem.init();
        KaiRankUpGem.init();
        SupremeKaiRankUpGem.init();
        DeityRankUpGem.init();
        GODRankUpGem.init();
        AngelRankUpGem.init();
        // Each of these two calls asks findGlobalUniqueEntityId separately, so the global id and
        // the mod entity id come from two separate lookups.
        EntityRegistry.registerGlobalEntityID(EntityTaoPillar.class, "EntityTaoPillar", EntityRegistry.findGlobalUniqueEntityId());
        // The trailing arguments are tracking range 80, update frequency 1 and velocity updates
        // enabled.
        EntityRegistry.registerModEntity(EntityTaoPillar.class, "EntityTaoPillar", EntityRegistry.findGlobalUniqueEntityId(), this, 80, 1, true);

        // Two separate OverCharge objects are created, one for the Forge bus and one for the FML
        // bus, so any instance fields are not shared between the two sets of handlers.
        MinecraftForge.EVENT_BUS.register(new OverCharge());
        FMLCommonHandler.instance().bus().register(new OverCharge());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);

        // Recipes are added in init, after every item set up in preInit exists.
        ItemList.CraftingRecipes();

        // Each booster size has its own nested handler class and its own registered instance.
        MinecraftForge.EVENT_BUS.register(new TPBooster5Percent.TPBoostHandler());
        MinecraftForge.EVENT_BUS.register(new TPBooster10Percent.TPBoostHandler());
        MinecraftForge.EVENT_BUS.register(new TPBooster15Percent.TPBoostHandler());
        MinecraftForge.EVENT_BUS.register(new TPBooster20Percent.TPBoostHandler());
        MinecraftForge.EVENT_BUS.register(new EventHandlerPlayerState());
        MinecraftForge.EVENT_BUS.register(new KiBlast());
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        MinecraftForge.EVENT_BUS.register(this);

        // This weapon and the three below are built in init and put on tabDBMC, which already
        // exists because it is a static field. Each is registered under the name the item reports
        // through func_77658_a after construction.
        ItemList.TotsukaBlade = new TotsukaBlade(ItemList.TOTSUKA_BLADE_MATERIAL).func_77637_a(tabDBMC); // Set creative tab
        GameRegistry.registerItem(ItemList.TotsukaBlade, ItemList.TotsukaBlade.func_77658_a());

        ItemList.SpiritSword = new SpiritSword(ItemList.SPIRIT_SWORD_MATERIAL).func_77637_a(tabDBMC); // Set creative tab
        GameRegistry.registerItem(ItemList.SpiritSword, ItemList.SpiritSword.func_77658_a());

        ItemList.BraveSword = new BraveSword(ItemList.BRAVE_SWORD_MATERIAL).func_77637_a(tabDBMC); // Set creative tab
        GameRegistry.registerItem(ItemList.BraveSword, ItemList.BraveSword.func_77658_a());

        ItemList.Powerpole = new Powerpole(ItemList.POWERPOLE_MATERIAL).func_77637_a(tabDBMC);
        GameRegistry.registerItem(ItemList.Powerpole, ItemList.Powerpole.func_77658_a());

        // This instance is registered on both the Forge bus and the FML bus, so one object
        // receives both kinds of event.
        KiBlast handler = new KiBlast();
        MinecraftForge.EVENT_BUS.register(handler);
        FMLCommonHandler.instance().bus().register(handler);

        // Renderers and key handling use client-only classes, so they run only when the event side
        // is CLIENT; a dedicated server skips them.
        if (event.getSide() == Side.CLIENT) {
            registerRenderers();
            OverchargeKeyHandler.init();
        }
    }

    @SideOnly(Side.CLIENT)
    public void registerRenderers() {
        RenderingRegistry.registerEntityRenderingHandler(EntityTaoPillar.class, new RenderTaoPillar(new ModelTaoPillar(), 0.0f));
        // Register the item renderer
        MinecraftForgeClient.registerItemRenderer(ItemList.Powerpole, new PowerpoleRenderer());
        // HUDRenderer is registered only on this client path, so HUD drawing never exists on a
        // dedicated server.
        MinecraftForge.EVENT_BUS.register(new HUDRenderer());
    }

    @Mod.EventHandler
    public static void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    /**
     * The tab returns ItemList.TabIcon each time its icon is asked for, so that field needs to be
     * set only before the tab is first drawn, not when tabDBMC is created.
     */
    public static CreativeTabs tabDBMC = new CreativeTabs("tabDBMC") {
        public Item func_78016_d() {
            return ItemList.TabIcon;
        }
    };

    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new ComDBMCTP());
        // AreaMod has no import, so it resolves from the com.Calletro package itself.
        event.registerServerCommand(new AreaMod.CommandSetSquare());
        event.registerServerCommand(new AreaMod.CommandDeleteSquare());
        event.registerServerCommand(new ComDBMCState());
        event.registerServerCommand(new CommandSpawnTaoPillar());
        event.registerServerCommand(new ComDBMCRankReset());
        event.registerServerCommand(new ComDBMCTPReset());
        event.registerServerCommand(new ComDBMCOverChargeReset());
    }

}
