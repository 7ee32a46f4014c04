/*
 * Defines a three-piece armor set whose full set lets a player with an empty hand destroy ki
 * attack entities just in front of them and regain ki. On the client, each worn piece's armor tick
 * sends a RightClickMessage while the use key is held, and the server handler turns that into a
 * "RightClick" flag in the player's "PlayerPersisted" data. On the server, the same tick records
 * whether all three pieces are worn and calls Absorb, which consumes that flag and scans a box at
 * eye level. A hit removes the first ki attack found, adds ki and stamps a per-player cooldown in
 * the entity data.
 */
package com.Calletro.items.Clothes;

import JinRyuu.JRMCore.JRMCoreH;
import JinRyuu.JRMCore.entity.EntityEnAttacks;

import com.Calletro.Main;
import com.Calletro.Packet.ModPacketHandler;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class Super17Outfit extends ItemArmor {

	public Super17Outfit(ArmorMaterial material, int renderIndex, int armorType) {
		super(material, renderIndex, armorType);
	}

	public Super17Outfit(ArmorMaterial material, int armorType) {
		super(material, 0, armorType);
		this.func_77625_d(1);
	}
	
	public final static void init()
	{
		
		// Armor types 1, 2 and 3 give the chest, leggings and boots pieces that onArmorTick later
		// compares by identity against these ItemList fields.
		ItemList.Super17Chest = new Super17Outfit(ItemList.Super17Outfit, 0, 1).func_77655_b("Super17Chest").func_77637_a(Main.tabDBMC);
		ItemList.Super17Chest.func_111206_d("dbmc:" + ItemList.Super17Chest.func_77658_a());
	    GameRegistry.registerItem(ItemList.Super17Chest, "Super17Chest");

	    ItemList.Super17Leggings = new Super17Outfit(ItemList.Super17Outfit, 0, 2).func_77655_b("Super17Leggings").func_77637_a(Main.tabDBMC);
		ItemList.Super17Leggings.func_111206_d("dbmc:" + ItemList.Super17Leggings.func_77658_a());
	    GameRegistry.registerItem(ItemList.Super17Leggings, "Super17Leggings");

	    ItemList.Super17Boots = new Super17Outfit(ItemList.Super17Outfit, 0, 3).func_77655_b("Super17Boots").func_77637_a(Main.tabDBMC);
		ItemList.Super17Boots.func_111206_d("dbmc:" + ItemList.Super17Boots.func_77658_a());
	    GameRegistry.registerItem(ItemList.Super17Boots, "Super17Boots");
	    
	    // Registers a new chest-type instance on the Forge event bus, a separate object from
	    // ItemList.Super17Chest.
	    MinecraftForge.EVENT_BUS.register(new Super17Outfit(ItemList.Super17Outfit, 0, 1));
	
	}
	
	private static final int ABSORPTION_COOLDOWN_TICKS = 20;
	/**
	 * This flag is static, so every instance and every player share it, and each server-side armor
	 * tick resets it before the scan.
	 */
	private static boolean absorbedThisTick = false;

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
	    itemInformation.add(EnumChatFormatting.AQUA + "Allows for the absorption of incoming ki attacks when holding 'Right Click'.");
	    itemInformation.add(EnumChatFormatting.AQUA + "You must be wearing all three pieces of armor for this ability");
	}
	
	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type)
	{
		// Type 2 (leggings) uses the second texture sheet, and the chest and boots share the
		// first.
		if(this.field_77881_a == 2)
		{
			return "dbmc:textures/models/armor/S17_2.png";
		}
		else
		{
			return "dbmc:textures/models/armor/S17_1.png";
		}
	}
	
	
	
	
	@Override
	public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
	    // This runs once per worn piece per tick on each side, so while the use key is held the
	    // client can send up to three messages a tick.
	    if (world.field_72995_K) {
	        if (GameSettings.func_100015_a(Minecraft.func_71410_x().field_71474_y.field_74313_G)) {
	            ModPacketHandler.INSTANCE.sendToServer(new RightClickMessage());
	        }
	    } else {
	        if (itemStack != null) {
	            absorbedThisTick = false;
	            try {
	                ItemStack chest = player.func_82169_q(2);
	                ItemStack leggings = player.func_82169_q(1);
	                ItemStack boots = player.func_82169_q(0);

	                NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

	                if (chest != null && chest.func_77973_b() == ItemList.Super17Chest &&
	                    leggings != null && leggings.func_77973_b() == ItemList.Super17Leggings &&
	                    boots != null && boots.func_77973_b() == ItemList.Super17Boots) {
	                    nbt.func_74757_a("IsWearingFullS17Set", true);
	                    Absorb(player);
	                } else {
	                    nbt.func_74757_a("IsWearingFullS17Set", false);
	                }
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	    }
	}
	
	public void Absorb(EntityPlayer player) {
	    NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
	    
	    if (nbt.func_74767_n("IsWearingFullS17Set")) {
	        // The scan needs both an empty main hand and a pending right-click flag. The flag is
	        // cleared after the scan even when the cooldown blocked it, so each message is used up
	        // by a single scan.
	        if (player.func_71045_bC() == null && nbt.func_74767_n("RightClick")) {
	            nbt.func_74757_a("AbsorptionTrue", true);
	            checkCollisionBox(player);
	            nbt.func_74757_a("RightClick", false);
	        }
	    } else if (player.func_71045_bC() == null) {
	        nbt.func_74757_a("AbsorptionTrue", false);
	    }
	}
	
	/**
	 * Adds a tenth of the maximum ki, which JRMCoreH.stat derives from power type, race, class and
	 * ki skill level, and caps the total at that maximum. For example, max 1000 and current 950
	 * gives 950 + 100 = 1050, which is stored as 1000.
	 */
	public void addKiFromAbsorb(EntityPlayer player) {
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        
        int[] PlyrAttrbts = JRMCoreH.PlyrAttrbts(player);
    	byte pwr = JRMCoreH.getByte(player, "jrmcPwrtyp");
    	byte rce = JRMCoreH.getByte(player, "jrmcRace");
    	byte cls = JRMCoreH.getByte(player, "jrmcClass");
        
        double curKi = nbt.func_74769_h("jrmcEnrgy");
        double maxKi = JRMCoreH.stat(player, 5, pwr, 5, PlyrAttrbts[5], rce, cls, JRMCoreH.SklLvl_KiBs(player, pwr));
        
        double kiGain = maxKi * 0.1;
        
        double newKi = Math.min(curKi + kiGain, maxKi);
        
        nbt.func_74780_a("jrmcEnrgy", newKi);
    }
	
	/**
	 * A missing timestamp reads as 0, so the first absorption is allowed once world time reaches
	 * 20 ticks, and after that absorptions are at least 20 ticks apart.
	 */
	private void checkCollisionBox(EntityPlayer player) {
        // Each player's own cooldown, counted in world ticks (this runs once per worn piece each tick)
        if (player.field_70170_p.func_82737_E() - player.getEntityData().func_74763_f("S17LastAbsorptionTick") < ABSORPTION_COOLDOWN_TICKS) return;

        // The box centre sits at eye height, only 0.1 blocks ahead along the look vector's X and Z
        // parts.
        double posX = player.field_70165_t + player.func_70040_Z().field_72450_a * COLLISION_BOX_DISTANCE;
        double posY = player.field_70163_u + player.func_70047_e();
        double posZ = player.field_70161_v + player.func_70040_Z().field_72449_c * COLLISION_BOX_DISTANCE;

        // The box is a cube 2.5 wide around that centre. A player at x 10 looking along +X gives
        // centre x 10.1 and a box from 8.85 to 11.35.
        AxisAlignedBB collisionBox = AxisAlignedBB.func_72330_a(
                posX - COLLISION_BOX_WIDTH / 2, posY - COLLISION_BOX_WIDTH / 2, posZ - COLLISION_BOX_WIDTH / 2,
                posX + COLLISION_BOX_WIDTH / 2, posY + COLLISION_BOX_WIDTH / 2, posZ + COLLISION_BOX_WIDTH / 2
        );

        List entities = player.field_70170_p.func_72872_a(Entity.class, collisionBox);

        for (Object obj : entities) {
            Entity target = (Entity) obj;
            // A scan absorbs only the first EntityEnAttacks in the list and ignores other
            // entities.
            if (target instanceof EntityEnAttacks) {
                performAbsorption(player, target);
                return;
            }
        }
    }
	
    private void performAbsorption(EntityPlayer player, Entity target) {
        if (!absorbedThisTick) {
            // The attack entity is removed before ki is added, then the absorb sound plays at the
            // player and the cooldown is stamped with the current world time.
            target.func_70106_y();
            addKiFromAbsorb(player);
            player.field_70170_p.func_72956_a(player, "dbmc:Absorb", 1.0F, 1.0F);
            player.getEntityData().func_74772_a("S17LastAbsorptionTick", player.field_70170_p.func_82737_E());
            absorbedThisTick = true;
        }
    }
	
	private static final double COLLISION_BOX_WIDTH = 2.5D;
	private static final double COLLISION_BOX_DISTANCE = 0.1D;

}
