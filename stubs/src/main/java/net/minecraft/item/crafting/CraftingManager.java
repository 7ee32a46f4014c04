// Stand-in for Minecraft's CraftingManager: shaped recipes match anywhere in the 3x3 grid, shapeless ones in any cells.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List<Recipe> recipes = new ArrayList<Recipe>();

    public static CraftingManager func_77594_a() {
        return INSTANCE;
    }

    public List<Recipe> func_77592_b() {
        return recipes;
    }

    /** Rows of the pattern, then each key character followed by its item. */
    public void addShaped(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<String>();
        int index = 0;
        while (params[index] instanceof String) {
            rows.add((String) params[index++]);
        }
        Map<Character, Item> keys = new HashMap<Character, Item>();
        for (; index < params.length; index += 2) {
            // Keys must be Items here; vanilla also accepts blocks and item stacks.
            keys.put((Character) params[index], (Item) params[index + 1]);
        }
        int width = 0;
        for (String row : rows) {
            width = Math.max(width, row.length());
        }
        Item[] pattern = new Item[width * rows.size()];
        for (int y = 0; y < rows.size(); y++) {
            for (int x = 0; x < rows.get(y).length(); x++) {
                pattern[y * width + x] = keys.get(rows.get(y).charAt(x));
            }
        }
        recipes.add(new Recipe(output, width, rows.size(), pattern, false));
    }

    public void addShapeless(ItemStack output, Object... params) {
        Item[] ingredients = new Item[params.length];
        for (int i = 0; i < params.length; i++) {
            ingredients[i] = (Item) params[i];
        }
        recipes.add(new Recipe(output, 0, 0, ingredients, true));
    }

    /** The result of the nine cells (row by row, null where empty), or null when no recipe matches. */
    public ItemStack func_82787_a(ItemStack[] grid) {
        // Vanilla first checks for two damaged copies of one item to repair; only registered
        // recipes are tried here.
        for (Recipe recipe : recipes) {
            if (recipe.matches(grid)) {
                return recipe.output.func_77946_l();
            }
        }
        return null;
    }

    public static class Recipe {
        private final ItemStack output;
        private final int width;
        private final int height;
        private final Item[] items;
        private final boolean shapeless;

        Recipe(ItemStack output, int width, int height, Item[] items, boolean shapeless) {
            this.output = output;
            this.width = width;
            this.height = height;
            this.items = items;
            this.shapeless = shapeless;
        }

        public ItemStack getOutput() {
            return output;
        }

        boolean matches(ItemStack[] grid) {
            if (shapeless) {
                List<Item> wanted = new ArrayList<Item>();
                for (Item item : items) {
                    wanted.add(item);
                }
                for (ItemStack cell : grid) {
                    if (cell != null && !wanted.remove(cell.func_77973_b())) {
                        return false;
                    }
                }
                return wanted.isEmpty();
            }
            // Shaped patterns are never tried mirrored here, unlike vanilla.
            for (int left = 0; left + width <= 3; left++) {
                for (int top = 0; top + height <= 3; top++) {
                    if (matchesAt(grid, left, top)) {
                        return true;
                    }
                }
            }
            return false;
        }

        private boolean matchesAt(ItemStack[] grid, int left, int top) {
            for (int x = 0; x < 3; x++) {
                for (int y = 0; y < 3; y++) {
                    boolean inside = x >= left && x < left + width && y >= top && y < top + height;
                    Item wanted = inside ? items[(y - top) * width + (x - left)] : null;
                    ItemStack cell = grid[y * 3 + x];
                    if ((cell == null ? null : cell.func_77973_b()) != wanted) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
