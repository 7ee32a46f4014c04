// The start: a stand-in for the game's client. Loads the mod as FML does, starts the integrated server, and plays
// what players do from the lines typed on standard input (shared/HOST.md, "The start").
package host;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Console {
    private static final Map<String, String> USAGE = new LinkedHashMap<String, String>();

    static {
        USAGE.put("join", "join <player>");
        USAGE.put("leave", "leave <player>");
        USAGE.put("tab", "tab <player> <partial command line>");
        USAGE.put("give", "give <player> <item> [count]");
        USAGE.put("hold", "hold <player> <slot 0-8>");
        USAGE.put("wear", "wear <player> <item>");
        USAGE.put("unwear", "unwear <player> <armor slot: 0 boots, 1 leggings, 2 chest, 3 helmet>");
        USAGE.put("use", "use <player>");
        USAGE.put("release", "release <player>");
        USAGE.put("drop", "drop <player>");
        USAGE.put("craft", "craft <player> <nine cells, item or ->");
        USAGE.put("attack", "attack <player> <target player>");
        USAGE.put("move", "move <player> <x> <y> <z> [yaw pitch]");
        USAGE.put("set", "set <player> <key> <value>");
        USAGE.put("respawn", "respawn <player>");
        USAGE.put("key", "key <Q|C> down|up");
        USAGE.put("mouse", "mouse <0|1> down|up");
        USAGE.put("tick", "tick [n]");
        USAGE.put("wait", "wait <ms>");
        USAGE.put("hud", "hud");
        USAGE.put("render", "render");
        USAGE.put("block", "block <x> <y> <z>");
        USAGE.put("status", "status <player>");
        USAGE.put("quit", "quit");
    }

    private final MinecraftServer server = MinecraftServer.func_71276_C();
    private final Minecraft client = Minecraft.func_71410_x();

    public static void main(String[] args) throws Exception {
        File mod = new File(args.length > 0 ? args[0] : "mod/target/dbmc.jar");
        if (!mod.exists()) {
            System.out.println("No mod at " + mod + ": build it first (see README.md)");
            System.exit(1);
        }
        ClassLoader classLoader = new URLClassLoader(new URL[] {mod.toURI().toURL()}, Console.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(classLoader);
        Loader.startClient(mod, classLoader);
        System.out.println("Server started. Type lines such as: join Steve (one line per action, quit to stop)");
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty() && !console.run(line)) {
                break;
            }
        }
        console.server.stop();
    }

    /** Runs one line; false once it is quit. */
    boolean run(String line) {
        System.out.println("> " + line);
        String[] words = line.trim().split("\\s+");
        String word = words[0];
        try {
            if (word.startsWith("/")) {
                server.func_71187_D().func_71556_a(server, line.trim());
                return true;
            }
            if (!USAGE.containsKey(word)) {
                EntityPlayerMP player = server.func_71203_ab().func_152612_a(word);
                if (player != null && words.length > 1 && words[1].startsWith("/")) {
                    server.func_71187_D().func_71556_a(player, line.trim().substring(word.length()).trim());
                } else {
                    System.out.println(player == null && words.length > 1 && words[1].startsWith("/") ? "Unknown player: " + word
                            : "Lines: " + String.join(" | ", USAGE.values()) + " | <player> /<command> | /<command>");
                }
                return true;
            }
            return act(word, words, line);
        } catch (UnknownException e) {
            System.out.println(e.getMessage());
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            System.out.println("Usage: " + USAGE.get(word));
        } catch (RuntimeException e) {
            System.out.println("Error: " + e);
            e.printStackTrace(System.out);
        }
        return true;
    }

    private boolean act(String word, String[] words, String line) {
        switch (word) {
            case "quit":
                return false;
            case "join":
                server.join(words[1]);
                break;
            case "leave":
                server.leave(player(words[1]));
                break;
            case "tab":
                String partial = line.substring(line.indexOf(words[2], line.indexOf(words[1]) + words[1].length()));
                System.out.println("Completions: " + server.func_71187_D().func_71558_b(player(words[1]), partial));
                break;
            case "give": {
                ItemStack stack = new ItemStack(item(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1);
                System.out.println(player(words[1]).field_71071_by.func_70441_a(stack) ? "Gave " + stack : "No free slot");
                break;
            }
            case "hold": {
                int slot = Integer.parseInt(words[2]);
                if (slot < 0 || slot > 8) {
                    throw new NumberFormatException();
                }
                EntityPlayer player = player(words[1]);
                player.field_71071_by.field_70461_c = slot;
                System.out.println(player.func_70005_c_() + " holds " + player.func_71045_bC());
                break;
            }
            // Unlike right-clicking armour in the game, which equips it only into an empty slot
            // and uses up the held stack, this puts a new stack in the slot, replacing any worn
            // piece, and takes nothing from the inventory.
            case "wear": {
                Item item = item(words[2]);
                if (!(item instanceof ItemArmor)) {
                    throw new UnknownException(words[2] + " is not armour");
                }
                EntityPlayer player = player(words[1]);
                player.field_71071_by.field_70460_b[((ItemArmor) item).armorSlot()] = new ItemStack(item);
                System.out.println(player.func_70005_c_() + " wears " + Arrays.toString(player.field_71071_by.field_70460_b));
                break;
            }
            case "unwear": {
                EntityPlayer player = player(words[1]);
                int slot = Integer.parseInt(words[2]);
                ItemStack worn = player.field_71071_by.takeOff(slot);
                if (worn != null) {
                    System.out.println(player.func_70005_c_() + " took off " + worn);
                }
                break;
            }
            case "use":
                use(player(words[1]));
                break;
            case "release": {
                EntityPlayer player = player(words[1]);
                if (player.func_71039_bw()) {
                    player.func_71034_by();
                }
                break;
            }
            // Unlike the game, which drops one item (or the whole stack) as an item entity in the
            // world once onDroppedByPlayer agrees, this clears the whole held slot and spawns
            // nothing.
            case "drop": {
                EntityPlayer player = player(words[1]);
                ItemStack held = player.func_71045_bC();
                if (held != null) {
                    boolean dropped = held.func_77973_b().onDroppedByPlayer(held, player);
                    if (dropped) {
                        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                    }
                    System.out.println(dropped ? "Dropped " + held : "Kept " + held);
                } else {
                    System.out.println(player.func_70005_c_() + " has nothing in the hand");
                }
                break;
            }
            // Unlike a crafting table, the cells are made from item names, so nothing is taken
            // from the player's inventory, and the result goes straight into it.
            case "craft": {
                ItemStack[] grid = new ItemStack[9];
                for (int i = 0; i < 9; i++) {
                    grid[i] = words[2 + i].equals("-") ? null : new ItemStack(item(words[2 + i]));
                }
                ItemStack result = CraftingManager.func_77594_a().func_82787_a(grid);
                if (result != null) {
                    player(words[1]).field_71071_by.func_70441_a(result);
                }
                System.out.println(result == null ? "No recipe matches" : "Crafted " + result);
                break;
            }
            // Only the Forge event is posted; unlike a real attack, no damage or knockback follows
            // even when the event is not canceled.
            case "attack": {
                boolean canceled = MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player(words[1]), player(words[2])));
                System.out.println(canceled ? "The attack was canceled" : "The attack goes through");
                break;
            }
            case "move": {
                EntityPlayer player = player(words[1]);
                player.func_70107_b(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                if (words.length > 6) {
                    player.func_70101_b(Float.parseFloat(words[5]), Float.parseFloat(words[6]));
                }
                break;
            }
            case "set":
                set(player(words[1]).getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG), words[2], words[3]);
                break;
            // Only the FML event is posted, for the same player entity; the game first replaces
            // the player with a new entity at the spawn point before firing it.
            case "respawn":
                FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(player(words[1])));
                break;
            case "key":
                int key = words[1].equalsIgnoreCase("Q") ? Keyboard.KEY_Q : words[1].equalsIgnoreCase("C") ? Keyboard.KEY_C : -1;
                if (key < 0 || !(words[2].equals("down") || words[2].equals("up"))) {
                    throw new NumberFormatException();
                }
                Keyboard.setKeyDown(key, words[2].equals("down"));
                break;
            case "mouse":
                int button = Integer.parseInt(words[1]);
                if (button < 0 || button > 1 || !(words[2].equals("down") || words[2].equals("up"))) {
                    throw new NumberFormatException();
                }
                Mouse.setButtonDown(button, words[2].equals("down"));
                break;
            case "tick":
                for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                    server.tick();
                }
                System.out.println("World time " + server.getWorld().func_82737_E());
                break;
            case "wait":
                try {
                    Thread.sleep(Long.parseLong(words[1]));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                break;
            // Only the base overlay event for the TEXT element is posted, not the Pre and Post
            // events the game's in-game GUI sends around each element, and nothing else of the HUD
            // is drawn.
            case "hud":
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT));
                break;
            // Unlike a game frame, this draws only the local player's held item, binds the
            // textures of the armour it wears, and draws each entity that has a registered
            // renderer.
            case "render":
                render();
                break;
            case "block":
                server.getWorld().func_147449_b(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Blocks.field_150348_b);
                break;
            case "status":
                status(player(words[1]));
                break;
            default:
                throw new IllegalStateException(word);
        }
        return true;
    }

    private void use(EntityPlayerMP player) {
        ItemStack held = player.func_71045_bC();
        if (held == null) {
            System.out.println(player.func_70005_c_() + " has nothing in the hand");
            return;
        }
        player.field_71134_c.func_73085_a(player, server.getWorld(), held);
        System.out.println(player.func_70005_c_() + " holds " + player.func_71045_bC() + (player.func_71039_bw() ? ", in use" : ""));
    }

    private void set(NBTTagCompound nbt, String key, String text) {
        Object old = nbt.getValue(key);
        boolean flag = text.equals("true") || text.equals("false");
        if (old instanceof String) {
            nbt.func_74778_a(key, text);
        } else if (flag && (old == null || old instanceof Byte)) {
            nbt.func_74757_a(key, Boolean.parseBoolean(text));
        } else if (old instanceof Byte) {
            nbt.func_74774_a(key, Byte.parseByte(text));
        } else if (old instanceof Long) {
            nbt.func_74772_a(key, Long.parseLong(text));
        } else if (old instanceof Float) {
            nbt.func_74776_a(key, Float.parseFloat(text));
        } else if (old instanceof Double) {
            nbt.func_74780_a(key, Double.parseDouble(text));
        } else if (old == null && !text.matches("-?\\d+")) {
            nbt.func_74778_a(key, text);
        } else {
            nbt.func_74768_a(key, Integer.parseInt(text));
        }
        System.out.println(key + " = " + nbt.getValue(key));
    }

    private void render() {
        EntityPlayer player = client.field_71439_g;
        if (player == null) {
            throw new UnknownException("No local player: join first");
        }
        ItemStack held = player.func_71045_bC();
        if (held != null) {
            new ItemRenderer().func_78443_a(player, held, 0);
        }
        for (ItemStack worn : player.field_71071_by.field_70460_b) {
            if (worn != null) {
                int type = ((ItemArmor) worn.func_77973_b()).field_77881_a;
                client.func_110434_K().func_110577_a(RenderBiped.getArmorResource(player, worn, type, null));
            }
        }
        for (Entity entity : server.getWorld().field_72996_f) {
            Render renderer = RenderingRegistry.getEntityRenderer(entity.getClass());
            if (renderer != null) {
                renderer.func_76986_a(entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, 0.0F);
            }
        }
    }

    private void status(EntityPlayer player) {
        System.out.println(String.format(Locale.ROOT, "%s at %.2f %.2f %.2f, yaw %.1f pitch %.1f%s%s", player.func_70005_c_(),
                player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A,
                player.field_70154_o == null ? "" : ", riding " + player.field_70154_o.func_70005_c_(),
                player.field_71075_bZ.field_75098_d ? ", creative" : ""));
        ItemStack held = player.func_71045_bC();
        System.out.println("Held (slot " + player.field_71071_by.field_70461_c + "): " + held);
        if (held != null) {
            for (Object tooltip : held.func_82840_a(player, false)) {
                System.out.println("  " + net.minecraft.util.EnumChatFormatting.func_110646_a((String) tooltip));
            }
        }
        ItemStack[] main = player.field_71071_by.field_70462_a;
        for (int slot = 0; slot < main.length; slot++) {
            if (main[slot] != null) {
                System.out.println("Slot " + slot + ": " + main[slot]);
            }
        }
        System.out.println("Armour (boots, leggings, chest, helmet): " + Arrays.toString(player.field_71071_by.field_70460_b));
        System.out.println("Effects: " + player.getActivePotions().values());
        System.out.println("PlayerPersisted: " + player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG));
    }

    private EntityPlayerMP player(String name) {
        EntityPlayerMP player = server.func_71203_ab().func_152612_a(name);
        if (player == null) {
            throw new UnknownException("Unknown player: " + name);
        }
        return player;
    }

    /** By registry name; the weapons and the Taco are registered as "item.<name>". */
    private static Item item(String name) {
        Item item = GameRegistry.findItem(name) != null ? GameRegistry.findItem(name) : GameRegistry.findItem("item." + name);
        if (item == null) {
            throw new UnknownException("Unknown item: " + name);
        }
        return item;
    }

    private static class UnknownException extends RuntimeException {
        UnknownException(String message) {
            super(message);
        }
    }
}
