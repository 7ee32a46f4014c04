/*
 * Lets a player start a ten-minute TP boost. Using the item writes a 0.20 multiplier, a start tick
 * from the overworld clock and TPBoosterActive into the player's "PlayerPersisted" compound, and
 * the TPCap items read that multiplier. The nested TPBoostHandler, registered by init, checks
 * players on each living update. Once DURATION ticks have passed it sets the multiplier back to 0,
 * clears TPBoosterActive and sends an inactive TPBoosterStatusPacket. The 5% booster uses the same
 * keys, so while either boost runs the other cannot be started.
 */
package com.Calletro.items.TPCaps;

import com.Calletro.Main;
import com.Calletro.Packet.ModPacketHandler;
import com.Calletro.Packet.TPBoosterStatusPacket;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class TPBooster20Percent extends Item {
	
	/**
	 * This is 12000 ticks, which is 10 minutes at the 20 ticks per second used in the divisions
	 * below.
	 */
	private static final int DURATION = 20 * 60 * 10;
    /**
     * There is one static flag for all players: any activation here sets it and any expiry handled
     * here clears it.
     */
    public static boolean TPBooster20 = false;
    public static int remainingSeconds = 0;
    public static int remainingMinutes = 0;
	
	/**
	 * Must run once at startup. It builds the single instance kept in ItemList.TPBooster20Percent,
	 * registers it as "TPBooster20Percent" and puts a TPBoostHandler on the Forge event bus so
	 * that boosts can expire.
	 */
	public static final void init() {		
		ItemList.TPBooster20Percent = new TPBooster20Percent().func_77655_b("TPBooster20Percent").func_77637_a(Main.tabDBMC);
		ItemList.TPBooster20Percent.func_111206_d("dbmc:" + ItemList.TPBooster20Percent.func_77658_a());
		GameRegistry.registerItem(ItemList.TPBooster20Percent, "TPBooster20Percent");
		
		MinecraftForge.EVENT_BUS.register(new TPBoostHandler());
	}
	
	public TPBooster20Percent() {
		this.func_77625_d(64);
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (!world.field_72995_K) {
			NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
				
			// Ensure the TPBoostStartTime NBTTag exists
			if (!nbt.func_74764_b("TPBoostStartTime")) {
			    // Both keys are seeded together, so a first use reads multiplier 0 and goes
			    // straight to activation.
			    nbt.func_74772_a("TPBoostStartTime", 0L);
			    nbt.func_74776_a("TPBoosterMultiplier", 0.0f);
			}

			// Access the overworld world instance to get the time
			World overworld = DimensionManager.getWorld(0);
			// If dimension 0 is not loaded, the use is refused and no item is consumed.
			if (overworld == null) {
			    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error: Overworld not loaded."));
			    return itemStack;
			}

			// The overworld clock is used rather than the player's own world, so start and expiry
			// are measured on one counter whatever dimension the player is in.
			long currentTime = overworld.func_82737_E();
			long boostStartTime = nbt.func_74763_f("TPBoostStartTime");
			float tpMultiplier = nbt.func_74760_g("TPBoosterMultiplier");
				
			// A multiplier of exactly 0 means no boost is running. Any other value, including the
			// 5% booster's 0.05, leads to the wait message instead.
			if (tpMultiplier == 0.0f) {
			    // Set the boost start time to the current time using the tick counter
			    nbt.func_74772_a("TPBoostStartTime", currentTime);
			    player.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "TP Booster Activated!"));
			    TPBooster20 = true;
			    nbt.func_74776_a("TPBoosterMultiplier", 0.20f);
				    
			    // Set the TPBoosterActive tag to true
			    nbt.func_74757_a("TPBoosterActive", true);
				    
				if (player instanceof EntityPlayerMP) {
				    // 600 is DURATION in seconds: 12000 / 20.
				    ModPacketHandler.INSTANCE.sendTo(new TPBoosterStatusPacket(true, 600), (EntityPlayerMP) player);
				    System.out.println("Sent packet: TP Booster active = true");
				} 
			    if (!player.field_71075_bZ.field_75098_d)
			        itemStack.field_77994_a--;
			} else {
				
				long elapsedTicks = currentTime - boostStartTime;
				// Example: a boost started at tick 1000 and read at 4600 has 3600 ticks elapsed
				// and 8400 remaining.
				int remainingTicks = DURATION - (int) elapsedTicks;
				
				// If the time is up but the handler has not yet reset the multiplier, nothing is
				// said and nothing is consumed.
				if (remainingTicks > 0) {
					// 8400 ticks give 420 seconds, shown as 7 mins 0 secs. These locals hide the
					// static fields of the same names, which stay untouched here.
					int remainingSeconds = remainingTicks / 20;
					int remainingMinutes = remainingSeconds / 60;
					remainingSeconds %= 60;
					
					player.func_145747_a(new ChatComponentText(
							EnumChatFormatting.GREEN + "You must wait " + EnumChatFormatting.GOLD + remainingMinutes + " mins " +
					        remainingSeconds + " secs " + EnumChatFormatting.GREEN + " until your current TPBooster expires to use another."));
				}
			}
		} 
		return itemStack;
	}
		
	/**
	 * Looks only at the shared keys, so it expires a boost started by either booster item.
	 */
	public static class TPBoostHandler {
	    public TPBoostHandler() {
	        MinecraftForge.EVENT_BUS.register(this);
	    }
	
	    @SubscribeEvent
	    public void onPlayerTick(LivingEvent.LivingUpdateEvent event) {
	    	if (event.entityLiving instanceof EntityPlayer) {
	    		EntityPlayer player = (EntityPlayer) event.entityLiving;
	    		NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
					
				// Nothing to do if no booster was ever used
				if (!nbt.func_74764_b("TPBoostStartTime")) {
				    return;
				}
					
				long boostStartTime = nbt.func_74763_f("TPBoostStartTime");
				float tpMultiplier = nbt.func_74760_g("TPBoosterMultiplier");
						    
				// Only a positive multiplier is checked, so once it is reset to 0 the expiry block
				// runs a single time per boost.
				if (tpMultiplier > 0.0f) {
				    // Access the overworld world instance to get the time
					World overworld = DimensionManager.getWorld(0);
					if (overworld == null) {
					    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error: Overworld not loaded."));
					    return;
					}
						    
					long currentTime = overworld.func_82737_E();
					long elapsedTicks = currentTime - boostStartTime;
						    
					if (elapsedTicks >= DURATION) {
					    // TP Boost duration has elapsed, reset the multiplier
					    nbt.func_74776_a("TPBoosterMultiplier", 0.0f);
					    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "TP Booster Expired!"));
					    TPBooster20 = false;
					        
					    // Set the TPBoosterActive tag to false
					    nbt.func_74757_a("TPBoosterActive", false);
					        
					 // Send the TPBoosterStatusPacket to the client
						ModPacketHandler.INSTANCE.sendTo(new TPBoosterStatusPacket(false, 0), (EntityPlayerMP) player);
					}
				}
			}
	    } 
	}
}
