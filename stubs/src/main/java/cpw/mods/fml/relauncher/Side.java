// Stand-in for FML's Side: the client or the (dedicated or integrated) server.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public Side opposite() {
        return this == CLIENT ? SERVER : CLIENT;
    }
}
