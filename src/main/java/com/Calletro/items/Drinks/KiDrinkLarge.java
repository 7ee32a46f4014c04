/*
 * A stackable drink item whose use method, on the server only, adds 25000 to the energy value
 * stored under "jrmcEnrgy" and caps it at the maximum from JRMCoreH.stat. Each use is gated by a
 * three-second cooldown kept as a millisecond timestamp in the player's "PlayerPersisted"
 * compound. A successful use takes one item off the stack. init builds the single instance, stores
 * it in ItemList.KiDrinkLarge and registers it under the same name.
 */
package com.Calletro.items.Drinks;

import JinRyuu.JRMCore.JRMCoreH;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class KiDrinkLarge extends Item {

	private int cooldown;
	/**
	 * Key for the last-use time; it differs from the health drinks' keys, so drinking one kind
	 * does not delay the other.
	 */
	private static final String COOLDOWN_TAG_LARGE_E_DRINK = "LargeKiDrinkCooldown";
	/**
	 * Milliseconds, compared against the difference of two System.currentTimeMillis readings.
	 */
	private static final long COOLDOWN_TIME = 3000; 

	public final static void init() {
		ItemList.KiDrinkLarge = new KiDrinkLarge().func_77655_b("KiDrinkLarge")
				.func_77637_a(Main.tabDBMC);
		// The texture name is built from the name set just above, so renaming the item changes the
		// texture lookup too.
		ItemList.KiDrinkLarge.func_111206_d("dbmc:" + ItemList.KiDrinkLarge.func_77658_a());
		GameRegistry.registerItem(ItemList.KiDrinkLarge, "KiDrinkLarge");
	}

	public KiDrinkLarge() {
		super();
		this.func_77625_d(64);
	}

	@Override
	public ItemStack func_77659_a(final ItemStack itemStack, final World world, final EntityPlayer player) {
		// Both the cooldown stamp and the energy value are read from and written to this one
		// compound.
		final NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

 		int[] PlyrAttrbts = JRMCoreH.PlyrAttrbts(player);
		byte pwr = JRMCoreH.getByte(player, "jrmcPwrtyp");
		byte rce = JRMCoreH.getByte(player, "jrmcRace");
		byte cls = JRMCoreH.getByte(player, "jrmcClass");

 		// Unlike the health drinks, which pass 0 here, the last argument is the result of
 		// JRMCoreH.SklLvl_KiBs for the player's power type.
 		int maxKi = JRMCoreH.stat(player, 5, pwr, 5, PlyrAttrbts[5], rce, cls, JRMCoreH.SklLvl_KiBs(player, pwr));
		int KI_AMOUNT = 25000; 

	
		// Ensure that code is run only on server side
		if (!world.field_72995_K) {
			final long currentTime = System.currentTimeMillis();
			final long lastUsed = nbt.func_74763_f(COOLDOWN_TAG_LARGE_E_DRINK);

			// Check if the cooldown has passed and the player is holding this item
			if (currentTime - lastUsed >= COOLDOWN_TIME && player.func_70694_bm() == itemStack) {
				// The time is stamped before the refill, so a second call right after sees almost
				// no elapsed time and is refused.
				nbt.func_74772_a(COOLDOWN_TAG_LARGE_E_DRINK, currentTime);

				// Check if adding ki amount exceeds max Ki
				if (nbt.func_74762_e("jrmcEnrgy") + KI_AMOUNT > maxKi) {
					// If so, set Ki to max
					nbt.func_74768_a("jrmcEnrgy", maxKi);
					// Example: current 30000 plus 25000 gives 55000, which is over a max of 50000,
					// so the value becomes exactly 50000; both branches send the same text.
					player.func_146105_b(new ChatComponentText("Item Used"));
				} else {
					// Otherwise, add ki amount to current Ki
					nbt.func_74768_a("jrmcEnrgy", nbt.func_74762_e("jrmcEnrgy") + KI_AMOUNT);
					player.func_146105_b(new ChatComponentText("Item Used"));
					
					}

				// Reduce item count in stack
				if (!player.field_71075_bZ.field_75098_d) {
					itemStack.field_77994_a--;
				}
			} else {
				// Example: 1200 ms after the last use the wait is (3000 - 1200) / 1000.0 = 1.8,
				// which Math.ceil turns into 2.0. This branch also runs when the stack is not the
				// held item.
				player.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "You must wait "
						+ EnumChatFormatting.BLUE + Math.ceil((COOLDOWN_TIME - (currentTime - lastUsed)) / 1000.0)
						+ EnumChatFormatting.GOLD + " seconds before using this item again."));
			}
		}

		// The same stack is returned on every path, with its count lowered only after a successful
		// use.
		return itemStack;
}
}
