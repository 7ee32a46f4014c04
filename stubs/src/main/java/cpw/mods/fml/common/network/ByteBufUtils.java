// Stand-in for FML's ByteBufUtils: writes and reads an NBT compound in a netty buffer.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    /**
     * A null tag fails here, while FML writes it as length -1 and reads it back as null.
     */
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        try {
            tag.write(new DataOutputStream(new ByteBufOutputStream(to)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        try {
            return NBTTagCompound.read(new DataInputStream(new ByteBufInputStream(from)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
