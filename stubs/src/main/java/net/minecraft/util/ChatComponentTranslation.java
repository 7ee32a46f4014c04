// Stand-in for Minecraft's ChatComponentTranslation: a message by key; with no language loaded the key is the text.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150254_d() {
        return args.length == 0 ? key : String.format(key, args);
    }

    @Override
    public String toString() {
        return func_150254_d();
    }
}
