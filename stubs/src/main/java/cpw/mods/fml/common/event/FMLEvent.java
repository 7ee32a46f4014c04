// Stand-in for FML's FMLEvent: the base of the life-cycle events the loader hands to @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public abstract class FMLEvent {
}
