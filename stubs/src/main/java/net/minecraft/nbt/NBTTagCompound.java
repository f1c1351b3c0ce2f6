// Stand-in for Minecraft 1.12.2 (stubs/): tags by key, a missing or mistyped key reading as the game's
// default; null and empty keys are ordinary keys.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

/**
 * Serializable only for PacketBuffer's Java streams, unlike Minecraft's compound, which uses its
 * own NBT encoding.
 */
public class NBTTagCompound implements Serializable {
    private final HashMap<String, Object> tags = new HashMap<String, Object>();

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public void func_74782_a(String key, NBTTagCompound value) {
        tags.put(key, value);
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    public int func_74762_e(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean func_74767_n(String key) {
        Object value = tags.get(key);
        return value instanceof Number && ((Number) value).byteValue() != 0;
    }

    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = tags.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }
}
