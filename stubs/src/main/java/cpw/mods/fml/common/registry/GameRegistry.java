// Stand-in for FML's GameRegistry: keeps the items by name and hands recipes to the crafting manager.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

public class GameRegistry {
    private static final Map<String, Item> items = new LinkedHashMap<String, Item>();

    /**
     * Items are kept by bare name, while FML stores them as modid:name and its findItem takes mod
     * id and name.
     */
    public static void registerItem(Item item, String name) {
        if (items.containsKey(name)) {
            throw new IllegalArgumentException("An item is already registered as " + name);
        }
        items.put(name, item);
    }

    public static Item findItem(String name) {
        return items.get(name);
    }

    public static Map<String, Item> getItems() {
        return items;
    }

    public static void addRecipe(ItemStack output, Object... params) {
        addShapedRecipe(output, params);
    }

    public static void addShapedRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().addShaped(output, params);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().addShapeless(output, params);
    }
}
