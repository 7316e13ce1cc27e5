package de.tr7zw.nbtapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.inventory.ItemStack;

/**
 * 替身（stand-in）：NBT-API 的 NBT 复合标签。读取不存在的键与服务端一样得到 ""、0 或 false
 */
@SuppressWarnings("unchecked")
public class NBTCompound {
    final Map<String, Object> tags;

    NBTCompound(Map<String, Object> tags) {
        this.tags = tags;
    }

    public boolean hasKey(String key) {
        return tags.containsKey(key);
    }

    public void removeKey(String key) {
        tags.remove(key);
    }

    public void setString(String key, String value) {
        tags.put(key, value);
    }

    public void setInteger(String key, Integer value) {
        tags.put(key, value);
    }

    public void setDouble(String key, Double value) {
        tags.put(key, value);
    }

    public void setFloat(String key, Float value) {
        tags.put(key, value);
    }

    public void setBoolean(String key, Boolean value) {
        tags.put(key, value);
    }

    public void setUUID(String key, UUID value) {
        tags.put(key, value);
    }

    public void setItemStack(String key, ItemStack item) {
        // Stores the item's serialize() map, unlike NBT-API, which stores the item as an NBT
        // compound.
        tags.put(key, item.serialize());
    }

    public String getString(String key) {
        return tags.get(key) instanceof String s ? s : "";
    }

    public Integer getInteger(String key) {
        return tags.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public Double getDouble(String key) {
        return tags.get(key) instanceof Number n ? n.doubleValue() : 0D;
    }

    public Float getFloat(String key) {
        return tags.get(key) instanceof Number n ? n.floatValue() : 0F;
    }

    public Boolean getBoolean(String key) {
        return Boolean.TRUE.equals(tags.get(key));
    }

    public ItemStack getItemStack(String key) {
        return tags.get(key) instanceof Map<?, ?> m ? ItemStack.deserialize((Map<String, Object>) m) : null;
    }

    public NBTCompound addCompound(String key) {
        return getOrCreateCompound(key);
    }

    /**
     * @return 该键的复合标签，没有则新建一个
     */
    public NBTCompound getOrCreateCompound(String key) {
        return new NBTCompound((Map<String, Object>) tags.computeIfAbsent(key, k -> new TreeMap<>()));
    }

    public NBTCompoundList getCompoundList(String key) {
        return new NBTCompoundList((List<Map<String, Object>>) tags.computeIfAbsent(key, k -> new ArrayList<>()));
    }
}
