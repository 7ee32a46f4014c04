// Stand-in for FML's FMLLog: writes the log lines to standard output.
package cpw.mods.fml.common;

public class FMLLog {
    public static void info(String format, Object... data) {
        // This stub writes to stdout; FML logs through log4j.
        System.out.println("[FML INFO] " + String.format(format, data));
    }

    public static void severe(String format, Object... data) {
        System.out.println("[FML SEVERE] " + String.format(format, data));
    }
}
