// Stand-in for Minecraft's NBTTagCompound: typed values by key; numbers read back as any numeric type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * Values are held as plain Java objects here, such as a Short, rather than the NBTBase tags
     * vanilla keeps.
     */
    private final Map<String, Object> tags = new LinkedHashMap<String, Object>();

    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    /** The stored value (Byte, Short, Integer, Long, Float, Double, String or NBTTagCompound), or null. */
    public Object getValue(String key) {
        return tags.get(key);
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    public void func_74782_a(String key, NBTBase value) {
        tags.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74774_a(String key, byte value) {
        tags.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        tags.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, value);
    }

    public void func_74776_a(String key, float value) {
        tags.put(key, value);
    }

    public void func_74780_a(String key, double value) {
        tags.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    private Number number(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    /** The stored compound; when absent, a new compound that is not stored. */
    public NBTTagCompound func_74775_l(String key) {
        Object value = tags.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> tag : tags.entrySet()) {
            Object value = tag.getValue();
            copy.tags.put(tag.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
        }
        return copy;
    }

    /**
     * This layout is the stub's own: an entry count, then a letter type, the key and the value for
     * each entry. Vanilla writes numeric tag ids and ends a compound with an end tag, so neither
     * format reads the other.
     */
    public void write(DataOutput out) throws IOException {
        out.writeInt(tags.size());
        for (Map.Entry<String, Object> tag : tags.entrySet()) {
            Object value = tag.getValue();
            String name = value.getClass().getSimpleName();
            char type = value instanceof NBTTagCompound ? 'C' : value instanceof String ? 'T' : name.charAt(0);
            out.writeByte(type);
            out.writeUTF(tag.getKey());
            switch (type) {
                case 'B': out.writeByte((Byte) value); break;
                case 'S': out.writeShort((Short) value); break;
                case 'I': out.writeInt((Integer) value); break;
                case 'L': out.writeLong((Long) value); break;
                case 'F': out.writeFloat((Float) value); break;
                case 'D': out.writeDouble((Double) value); break;
                case 'T': out.writeUTF((String) value); break;
                default: ((NBTTagCompound) value).write(out);
            }
        }
    }

    public static NBTTagCompound read(DataInput in) throws IOException {
        NBTTagCompound compound = new NBTTagCompound();
        for (int count = in.readInt(); count > 0; count--) {
            char type = (char) in.readByte();
            String key = in.readUTF();
            Object value;
            switch (type) {
                case 'B': value = in.readByte(); break;
                case 'S': value = in.readShort(); break;
                case 'I': value = in.readInt(); break;
                case 'L': value = in.readLong(); break;
                case 'F': value = in.readFloat(); break;
                case 'D': value = in.readDouble(); break;
                case 'T': value = in.readUTF(); break;
                case 'C': value = read(in); break;
                default: throw new IOException("Unknown tag type " + type);
            }
            compound.tags.put(key, value);
        }
        return compound;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, Object> tag : tags.entrySet()) {
            text.append(text.length() > 1 ? ", " : "").append(tag.getKey()).append(": ").append(tag.getValue());
        }
        return text.append('}').toString();
    }
}
