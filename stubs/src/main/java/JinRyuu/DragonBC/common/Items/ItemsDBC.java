// Stand-in for DBC's ItemsDBC (another mod's items): the Senzu bean.
package JinRyuu.DragonBC.common.Items;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class ItemsDBC {
    public static Item ItemSenzu;

    /** DBC registers its items before the mods that depend on it. */
    public static void init() {
        if (ItemSenzu == null) {
            ItemSenzu = new Item().func_77655_b("ItemSenzu").func_77625_d(16);
            GameRegistry.registerItem(ItemSenzu, "ItemSenzu");
        }
    }
}
