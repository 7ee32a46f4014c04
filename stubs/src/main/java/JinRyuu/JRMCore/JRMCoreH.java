// Stand-in for JRMCore's JRMCoreH (another mod's data): a player's DBC character in the "PlayerPersisted" compound.
package JinRyuu.JRMCore;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class JRMCoreH {
    /** Strength, dexterity, constitution, willpower, mind, spirit. */
    public static final String[] ATTRIBUTES = {"jrmcStrI", "jrmcDexI", "jrmcCnsI", "jrmcWilI", "jrmcIntI", "jrmcCncI"};

    private static NBTTagCompound persisted(Entity player) {
        return player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
    }

    /** The character DBC makes for a new player: a Saiyan with every attribute at 10, body, stamina and energy full. */
    public static void createCharacter(EntityPlayer player) {
        NBTTagCompound nbt = new NBTTagCompound();
        player.getEntityData().func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, nbt);
        nbt.func_74774_a("jrmcRace", (byte) 1);
        nbt.func_74774_a("jrmcPwrtyp", (byte) 1);
        nbt.func_74774_a("jrmcClass", (byte) 0);
        nbt.func_74774_a("jrmcState", (byte) 0);
        nbt.func_74774_a("jrmcState2", (byte) 0);
        for (String attribute : ATTRIBUTES) {
            nbt.func_74768_a(attribute, 10);
        }
        nbt.func_74774_a("jrmcRelease", (byte) 50);
        nbt.func_74768_a("jrmcTpint", 0);
        nbt.func_74778_a("jrmcStatusEff", "");
        int[] attributes = PlyrAttrbts(player);
        nbt.func_74768_a("jrmcBdy", stat(player, 2, 1, 2, attributes[2], 1, 0, 0));
        nbt.func_74768_a("jrmcStamina", stat(player, 2, 1, 3, attributes[2], 1, 0, 0));
        nbt.func_74768_a("jrmcEnrgy", stat(player, 5, 1, 5, attributes[5], 1, 0, SklLvl_KiBs(player, 1)));
    }

    public static int[] PlyrAttrbts(EntityPlayer player) {
        NBTTagCompound nbt = persisted(player);
        int[] values = new int[ATTRIBUTES.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = nbt.func_74762_e(ATTRIBUTES[i]);
        }
        return values;
    }

    public static byte getByte(EntityPlayer player, String key) {
        return persisted(player).func_74771_c(key);
    }

    public static void setInt(int value, EntityPlayer player, String key) {
        persisted(player).func_74768_a(key, value);
    }

    /** The ki skill's level. */
    public static int SklLvl_KiBs(EntityPlayer player, int powerType) {
        return persisted(player).func_74762_e("jrmcSklKiBs");
    }

    /** The maximum of a stat from its attribute: body (2) x 100, stamina (3) x 50, energy (5) x 100 x (10 + skill) / 10. */
    public static int stat(Entity player, int attribute, int powerType, int stat, int value, int race, int classID, float skill) {
        switch (stat) {
            case 2: return value * 100;
            case 3: return value * 50;
            case 5: return (int) (value * 100 * (10 + skill) / 10);
            default: return value;
        }
    }
}
