/*
 * Keeps named box-shaped areas, each with a player cap, a PvP switch and a priority, in one static
 * map keyed by area name. Three server commands add, delete and save areas, and the file is read
 * back when the server starts. On each player update, the handler tracks which players are inside
 * each area and pushes back a player who enters a full one. On a player-vs-player attack, the
 * highest-priority area holding either player decides whether the hit is cancelled. Setting an
 * area rewrites the whole file, while deleting one filters its line out of the file.
 */
package com.Calletro;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.world.WorldEvent;

@Mod(
        modid = "squaresecurity",
        version = "1.0"
)
public class AreaMod implements ICommand {

    /**
     * A relative path, so java.io resolves it against the process working directory; saving,
     * loading and deleting all use this same file.
     */
    private static final String SAVE_FILE_PATH = "areas.txt";
    // A saved line splits at its last nine commas only, so that an area's name may hold commas
    private static final String FIELD_SEPARATOR = ",(?=(?:[^,]*,){0,8}[^,]*$)";

    /**
     * Overwrites the file with one line per area in map order, which HashMap leaves unspecified.
     * Fields go name, six bounds, limit, pvp, priority, the order loadAreas expects. An
     * IOException is only printed, so the call returns normally.
     */
    public static void saveAreas() {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(SAVE_FILE_PATH));
            for (SquareArea area : squareAreas.values()) {
                writer.println(area.getName() + "," + area.minX + "," + area.minY + "," + area.minZ + ","
                        + area.maxX + "," + area.maxY + "," + area.maxZ + "," + area.getPlayerLimit() + ","
                        + area.isPvpEnabled() + "," + area.getPriority());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Merges areas from the file into the map: a name already present is replaced and nothing is
     * cleared first.
     */
    public static void loadAreas() {
        BufferedReader reader = null;
        try {
            // If the file does not exist, FileReader throws FileNotFoundException, an IOException,
            // so only a stack trace is printed and the map is unchanged.
            reader = new BufferedReader(new FileReader(SAVE_FILE_PATH));
            String line;
            while ((line = reader.readLine()) != null) {
                // For "a,b,0,0,0,9,9,9,5,true,1" the comma after "a" has nine commas after it, so
                // it is not a split point; parts[0] becomes "a,b" and ten parts result.
                String[] parts = line.split(FIELD_SEPARATOR);
                // A line with any other field count is skipped without a message.
                if (parts.length == 10) {
                    String name = parts[0];
                    int minX = Integer.parseInt(parts[1]);
                    int minY = Integer.parseInt(parts[2]);
                    int minZ = Integer.parseInt(parts[3]);
                    int maxX = Integer.parseInt(parts[4]);
                    int maxY = Integer.parseInt(parts[5]);
                    int maxZ = Integer.parseInt(parts[6]);
                    int playerLimit = Integer.parseInt(parts[7]);
                    // Boolean.parseBoolean gives true only for "true" in any letter case; any
                    // other text loads as false.
                    boolean pvpEnabled = Boolean.parseBoolean(parts[8]);
                    int priority = Integer.parseInt(parts[9]);
                    squareAreas.put(name, new SquareArea(name, minX, minY, minZ, maxX, maxY, maxZ, playerLimit, pvpEnabled, priority));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Writes the in-memory map to disk on demand, which also captures areas loaded or set since
     * the last save.
     */
    public static class CommandSaveArea extends CommandBase {
        @Override
        public String func_71517_b() {
            return "saveArea";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/saveArea";
        }

        @Override
        public void func_71515_b(ICommandSender sender, String[] args) {
            AreaMod.saveAreas();
            sender.func_145747_a(new ChatComponentText("Areas saved successfully."));
        }
    }

    /**
     * Copies every line except those whose first field equals the name into temp.txt, then swaps
     * that file in place of the save file. Unlike saveAreas, it keeps every other line exactly as
     * it was on disk.
     */
    private static void removeAreaFromTextDocument(String areaName) {
        try {
            File inputFile = new File(SAVE_FILE_PATH);
            File tempFile = new File("temp.txt");
            BufferedReader reader = new BufferedReader(new FileReader(inputFile));
            BufferedWriter writer = new BufferedWriter(new FileWriter(tempFile));
            String currentLine;

            while ((currentLine = reader.readLine()) != null) {
                String[] parts = currentLine.split(FIELD_SEPARATOR);
                // The name is compared against the same last-nine-commas split used for loading,
                // so names holding commas still match.
                if (parts.length > 0 && parts[0].equals(areaName)) {
                    System.out.println("Skipping line for area: " + areaName);
                    continue;
                }
                System.out.println("Writing line: " + currentLine);
                writer.write(currentLine + System.lineSeparator());
            }

            // Closing the writer flushes its buffered lines into temp.txt, and both streams are
            // closed before the delete and the rename touch the files.
            writer.close();
            reader.close();

            // If the delete fails, the method returns early: the save file stays as it was and
            // temp.txt is left beside it.
            if (!inputFile.delete()) {
                System.err.println("Failed to delete the original file");
                return;
            }
            if (!tempFile.renameTo(inputFile)) {
                System.err.println("Failed to rename the temporary file");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by every handler and command. A second area with the same name replaces the first,
     * together with its set of players inside.
     */
    private static Map<String, SquareArea> squareAreas = new HashMap<>();
    private final Set<EntityPlayer> playersInside = new HashSet<>();

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Registering the mod instance on the Forge bus is what makes the @SubscribeEvent methods
        // below receive events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Commands are registered before the file is read; the map fills only once loadAreas runs.
     */
    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandSetSquare());
        event.registerServerCommand(new CommandSaveArea());
        event.registerServerCommand(new CommandDeleteSquare());
        loadAreas();
    }

    @Mod.EventHandler
    public void onWorldUnload(WorldEvent.Unload event) {
    }

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
    }

    /**
     * Returns true as soon as any area contains the player, in map order.
     */
    public boolean isPlayerInsideSquare(EntityPlayer player) {
        for (SquareArea area : squareAreas.values()) {
            if (area.contains(player)) {
                return true;
            }
        }
        return false;
    }
    @SubscribeEvent
    public void onPlayerMove(LivingEvent.LivingUpdateEvent event) {
        // Runs only for players, and only when the world's field_72995_K flag is false.
        if (event.entityLiving instanceof EntityPlayer && !event.entityLiving.field_70170_p.field_72995_K) {
            EntityPlayer player = (EntityPlayer) event.entityLiving;
            for (SquareArea area : squareAreas.values()) {
                // A player who left the game or died (a respawn is a new player) is no longer inside
                area.playersInside.removeIf(inside -> inside.field_70128_L);
                // Entry and exit are detected by comparing set membership from earlier updates
                // with the current position, so only a crossing changes the set.
                boolean wasInside = area.playersInside.contains(player);
                boolean isInside = area.contains(player);

                if (!wasInside && isInside) {
                    // A limit of 0 means no cap. The default from setsquare is Integer.MAX_VALUE.
                    // With a limit of 2 and two players inside, a third who crosses in sees a size
                    // of 2, which is at least 2, so they are pushed back.
                    if (area.getPlayerLimit() != 0 && area.playersInside.size() >= area.getPlayerLimit()) {
                        Vec3 offsetPos = getOffsetPosition(player, area);
                        player.func_70634_a(offsetPos.field_72450_a, offsetPos.field_72448_b, offsetPos.field_72449_c);
                        player.func_146105_b(new ChatComponentText("The " + area.getName() + " area is already full. You cannot enter."));
                        // This return leaves the whole handler, so areas later in the map are not
                        // checked for this player on this update. The player is not added to the
                        // set, so if they are still inside on the next update they are pushed
                        // again.
                        return;
                    }
                    area.playersInside.add(player);
                } else if (wasInside && !isInside) {
                    area.playersInside.remove(player);
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerAttack(AttackEntityEvent event) {
        if (event.entityPlayer != null && event.target instanceof EntityPlayer) {
            EntityPlayer attacker = event.entityPlayer;
            EntityPlayer target = (EntityPlayer) event.target;

            // Only areas holding the attacker or the target count. For example, an attacker in
            // area A (priority 1, PvP on) and a target in area B (priority 5, PvP off) gives B,
            // and the hit is cancelled.
            SquareArea highestPriorityArea = null;
            for (SquareArea area : squareAreas.values()) {
                if (area.contains(attacker) || area.contains(target)) {
                    // The strict > keeps the first area met in map order when priorities tie.
                    if (highestPriorityArea == null || area.getPriority() > highestPriorityArea.getPriority()) {
                        highestPriorityArea = area;
                    }
                }
            }

            // If neither player is in any area, the attack goes ahead unchanged.
            if (highestPriorityArea != null && !highestPriorityArea.isPvpEnabled()) {
                attacker.func_146105_b(new ChatComponentText("PvP is disabled in the " + highestPriorityArea.getName() + " area."));
                event.setCanceled(true);
            }
        }
    }

    /**
     * Builds the push-back point from the area centre and the player position. Only the x and z
     * parts of offsetVec are used, scaled by 0.5; the y part is replaced by a fixed lift.
     */
    private Vec3 getOffsetPosition(EntityPlayer player, SquareArea area) {
        Vec3 playerPos = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        // The centre is the midpoint of the integer bounds, so bounds from 0 to 9 give 4.5.
        Vec3 areaCenter = Vec3.func_72443_a((area.minX + area.maxX) / 2.0, (area.minY + area.maxY) / 2.0, (area.minZ + area.maxZ) / 2.0);
        Vec3 offsetVec = playerPos.func_72444_a(areaCenter).func_72432_b();

        double scale = 0.5;  // Horizontal push distance along the offset direction
        double teleportHeight = 0.5;  // Teleport 0.5 blocks above the current height

        // With the player at (12, 64, 5) and offsetVec (1, 0, 0), the result is (11.5, 64.5, 5).
        return Vec3.func_72443_a(playerPos.field_72450_a - offsetVec.field_72450_a * scale, playerPos.field_72448_b + teleportHeight, playerPos.field_72449_c - offsetVec.field_72449_c * scale);
    }

    /**
     * AreaMod answers the ICommand methods with empty names, empty lists, false and 0; the
     * commands players use are the nested CommandBase classes registered in serverLoad.
     */
    @Override
    public String func_71517_b() {
        return "";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "";
    }

    @Override
    public List func_71514_a() {
        return Collections.emptyList();
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return false;
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        return Collections.emptyList();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        return false;
    }

    @Override
    public int compareTo(Object o)
    {
        return 0;
    }

    /**
     * The command's argument order is name, bounds, pvp, priority, then an optional limit, while
     * the save file puts the limit before pvp.
     */
    public static class CommandSetSquare extends CommandBase {
        @Override
        public String func_71517_b() {
            return "setsquare";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/setsquare <name> <minX> <minY> <minZ> <maxX> <maxY> <maxZ> <pvpEnabled> <priority> [playerLimit]";
        }

        @Override
        public void func_71515_b(ICommandSender sender, String[] args) {
            // Nine arguments leave the limit at its default, and ten set it explicitly.
            if (args.length != 9 && args.length != 10) {
                sender.func_145747_a(new ChatComponentText("Usage: " + func_71518_a(sender)));
                return;
            }
            String name = args[0];
            int minX = Integer.parseInt(args[1]);
            int minY = Integer.parseInt(args[2]);
            int minZ = Integer.parseInt(args[3]);
            int maxX = Integer.parseInt(args[4]);
            int maxY = Integer.parseInt(args[5]);
            int maxZ = Integer.parseInt(args[6]);
            boolean pvpEnabled = Boolean.parseBoolean(args[7]);
            int priority = Integer.parseInt(args[8]);
            // Integer.MAX_VALUE works as no cap: playersInside.size() never reaches it.
            int playerLimit = (args.length == 10) ? Integer.parseInt(args[9]) : Integer.MAX_VALUE;
            // The bounds are stored as typed and are not reordered. Any existing area with this
            // name is replaced, and the new area starts with an empty set of players inside.
            squareAreas.put(name, new SquareArea(name, minX, minY, minZ, maxX, maxY, maxZ, playerLimit, pvpEnabled, priority));
            sender.func_145747_a(new ChatComponentText("Square area '" + name + "' set with PvP " + (pvpEnabled ? "enabled" : "disabled") + " and priority " + priority + "."));
            saveAreas(); // Save the area to the text file
        }
    }

    /**
     * Removes an area from memory and from the file, reporting when no area has that exact name.
     */
    public static class CommandDeleteSquare extends CommandBase {
        @Override
        public String func_71517_b() {
            return "delsquare";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/delsquare <name>";
        }

        @Override
        public void func_71515_b(ICommandSender sender, String[] args) {
            if (args.length != 1) {
                sender.func_145747_a(new ChatComponentText("Usage: " + func_71518_a(sender)));
                return;
            }
            String name = args[0];
            // Names are matched exactly, with letter case, as the HashMap key.
            if (squareAreas.containsKey(name)) {
                squareAreas.remove(name);
                removeAreaFromTextDocument(name); // Ensure the area is removed from the text file
                sender.func_145747_a(new ChatComponentText("Square area '" + name + "' deleted."));
            } else {
                sender.func_145747_a(new ChatComponentText("Square area '" + name + "' not found."));
            }
        }
    }

    /**
     * Holds an area's inclusive block bounds, its settings and the players the move handler has
     * counted as inside.
     */
    private static class SquareArea {
        private final String name;
        private final int minX;
        private final int minY;
        private final int minZ;
        private final int maxX;
        private final int maxY;
        private final int maxZ;
        private int playerLimit;
        private boolean pvpEnabled;
        private int priority;

        /**
         * Filled and emptied only by onPlayerMove; its size is what the player cap is checked
         * against.
         */
        private final Set<EntityPlayer> playersInside = new HashSet<>();

        public SquareArea(String name, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int playerLimit, boolean pvpEnabled, int priority) {
            this.name = name;
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
            this.playerLimit = playerLimit;
            this.pvpEnabled = pvpEnabled;
            this.priority = priority;
        }

        /**
         * Floors each coordinate to a block position and tests it inclusively on all three axes,
         * so bounds 0 to 10 cover 11 blocks. If min is greater than max on any axis, no position
         * matches.
         */
        public boolean contains(EntityPlayer player) {
            // Flooring sends x = -0.5 to -1, so a player at that x is outside an area whose minX
            // is 0.
            int playerX = MathHelper.func_76128_c(player.field_70165_t);
            int playerY = MathHelper.func_76128_c(player.field_70163_u);
            int playerZ = MathHelper.func_76128_c(player.field_70161_v);
            return playerX >= minX && playerX <= maxX && playerY >= minY && playerY <= maxY && playerZ >= minZ && playerZ <= maxZ;
        }

        /**
         * With a limit of 0 this reports full even when empty, while onPlayerMove treats 0 as no
         * cap.
         */
        public boolean isFull() {
            return playersInside.size() >= playerLimit;
        }

        public String getName() {
            return name;
        }

        public int getPlayerLimit() {
            return playerLimit;
        }

        public void setPlayerLimit(int playerLimit) {
            this.playerLimit = playerLimit;
        }

        public boolean isPvpEnabled() {
            return pvpEnabled;
        }

        public void setPvpEnabled(boolean pvpEnabled) {
            this.pvpEnabled = pvpEnabled;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }
}
