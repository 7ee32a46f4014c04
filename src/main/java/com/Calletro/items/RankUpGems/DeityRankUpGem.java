/*
 * Lets a player whose Battle Power meets a threshold, and whose jrmcState and jrmcState2 are both
 * 0, use the gem once to gain a rank-up permission. The use handler computes BP from the
 * PlayerPersisted compound and then calls createAndExecuteTempCommandBlock. That method rechecks,
 * places a command block above the player to run a permission command, and then writes the earlier
 * block back. The Deity boolean in the same compound is the shared state: it turns true only after
 * a successful run, after which every further use is refused.
 */
package com.Calletro.items.RankUpGems;

import JinRyuu.JRMCore.JRMCoreH;

import com.Calletro.Main;
import com.Calletro.items.ItemList;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityCommandBlock;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class DeityRankUpGem extends Item {

	/**
	 * Fills ItemList.DeityRankUpGem and registers it under DeityRankUpGem; other code reads that
	 * ItemList field, so this has to run before it is used.
	 */
	public static final void init() {
		ItemList.DeityRankUpGem = new DeityRankUpGem().func_77655_b("DeityRankUpGem").func_77637_a(Main.tabDBMC);
		ItemList.DeityRankUpGem.func_111206_d("dbmc:" + ItemList.DeityRankUpGem.func_77658_a());
		GameRegistry.registerItem(ItemList.DeityRankUpGem, "DeityRankUpGem");}

	public DeityRankUpGem() {
		func_77625_d(64);
	}

	/**
	 * Skipped entirely when world.field_72995_K is true; otherwise it checks, rewards or sends a
	 * message, and it returns the incoming stack on every path.
	 */
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (!world.field_72995_K) {
			NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
			if (!nbt.func_74764_b("Deity")) {
				nbt.func_74757_a("Deity", false);
			}
			byte State = JRMCoreH.getByte(player, "jrmcState");
			byte State2 = JRMCoreH.getByte(player, "jrmcState2");
			int Str = nbt.func_74762_e("jrmcStrI");
			int Dex = nbt.func_74762_e("jrmcDexI");
			int Con = nbt.func_74762_e("jrmcCnsI");
			int Spi = nbt.func_74762_e("jrmcCncI");
			int Wil = nbt.func_74762_e("jrmcWilI");
			double Release = nbt.func_74769_h("jrmcRelease");
			// The weights 10, 4, 6, 5 and 10 are summed in int, then scaled by Release as a
			// percent: with all stats at 1000 and Release 100, this gives 35 × 1000 = 35000.
			double BattlePower = (Str * 10 + Dex * 4 + Con * 6 + Spi * 5 + Wil * 10) * (Release / 100.0D);

			double BP = BattlePower;

			// A jrmcStatusEff of J divides BP by 1.1, so 35000 falls to about 31818, which still
			// passes 30000.
			if (nbt.func_74779_i("jrmcStatusEff").equals("J")) {
				BP = BattlePower / 1.1D;
			}

			// The helper repeats this test on the undivided BP, which for non-negative BP is never
			// smaller, so its threshold, flag name and state tests must be kept in step with
			// these.
			if ((BP >= 30000.0D) && (!nbt.func_74767_n("Deity")) && (State == 0) && (State2 == 0)) {
				boolean success = createAndExecuteTempCommandBlock(world, player);

				nbt.func_74757_a("Deity", success); // marked used only when the rank-up went through
				if (success) {
					player.func_145747_a(new ChatComponentText("You can now use /Rankup"));

					// A gem is removed only on success and only when field_75098_d is false; after
					// a failure the Deity flag remains false, so the gem can be used again.
					if (!player.field_71075_bZ.field_75098_d) {
						itemStack.field_77994_a -= 1;
					}
				} else {
					player.func_145747_a(new ChatComponentText("Failed to execute Rankup."));
				}


			} else if ((BP < 30000.0D) && (State == 0) && (State2 == 0)) {
				player.func_145747_a(new ChatComponentText("Your Battle Power must at least 30000 Base to Rank Up"));
			} else if (nbt.func_74767_n("Deity")) {
				player.func_145747_a(new ChatComponentText("You have already used this Gem"));
			} else if ((State != 0)) {
				player.func_145747_a(new ChatComponentText("You cannot be transformed when using this item"));
			} else if (State2 != 0) {
				player.func_145747_a(new ChatComponentText("You cannot be in Kaio-Ken when using this item"));
			}
		}
		return itemStack;
	}
	// Places a command block above the player, runs the permission command through it, then removes the block.
	private boolean createAndExecuteTempCommandBlock(World world, EntityPlayer player) {
		if (!world.field_72995_K) {
			NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

			byte State = JRMCoreH.getByte(player, "jrmcState");
			byte State2 = JRMCoreH.getByte(player, "jrmcState2");
			int Str = nbt.func_74762_e("jrmcStrI");
			int Dex = nbt.func_74762_e("jrmcDexI");
			int Con = nbt.func_74762_e("jrmcCnsI");
			int Spi = nbt.func_74762_e("jrmcCncI");
			int Wil = nbt.func_74762_e("jrmcWilI");
			double Release = nbt.func_74769_h("jrmcRelease");

			double BP = (Str * 10 + Dex * 4 + Con * 6 + Spi * 5 + Wil * 10) * (Release / 100.0D);

			if (BP >= 30000.0D && !nbt.func_74767_n("Deity") && State == 0 && State2 == 0) {
				// Picks the floored x and z and the cast y plus one: position (0.3, 5.99, -0.1)
				// becomes cell (0, 6, -1).
				int x = MathHelper.func_76128_c(player.field_70165_t);
				int y = (int) player.field_70163_u + 1;
				int z = MathHelper.func_76128_c(player.field_70161_v);

				// If the cell passes neither func_147437_c nor isReplaceable, the world is not
				// changed and false is returned at the end.
				if (world.func_147437_c(x, y, z) || world.func_147439_a(x, y, z).isReplaceable(world, x, y, z)) {
					Block replaced = world.func_147439_a(x, y, z);
					int replacedMeta = world.func_72805_g(x, y, z);
					world.func_147449_b(x, y, z, Blocks.field_150483_bI);

					TileEntityCommandBlock commandBlock = (TileEntityCommandBlock) world.func_147438_o(x, y, z);
					if (commandBlock != null) {
						String setPermission = "lp user " + player.func_70005_c_() + " permission set prisonranksx.rankup";

						// Storing the command comes first, since func_145755_a runs the command
						// held by the block at that moment.
						commandBlock.func_145993_a().func_145752_a(setPermission);
						commandBlock.func_145993_a().func_145755_a(world);

						world.func_147465_d(x, y, z, replaced, replacedMeta, 3); // put back what the command block replaced
						return true;
					}
				}
			} else if (BP < 30000.0D && State == 0 && State2 == 0) {
				player.func_145747_a(new ChatComponentText("Your Battle Power must at least 30000 Base to Rank Up"));
			} else if (nbt.func_74767_n("Deity")) {
				player.func_145747_a(new ChatComponentText("You have already used this Gem"));
			} else if (State != 0) {
				player.func_145747_a(new ChatComponentText("You cannot be transformed when using this item"));
			} else if (State2 != 0) {
				player.func_145747_a(new ChatComponentText("You cannot be in Kaio-Ken when using this item"));
			}
		}
		// All paths that did not run the command end here with false.
		return false;
	}
}
