// Stand-in for FML's pre-initialization event.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent extends FMLEvent {
}
