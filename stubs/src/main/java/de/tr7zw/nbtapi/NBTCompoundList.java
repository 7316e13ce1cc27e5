package de.tr7zw.nbtapi;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 替身（stand-in）：NBT-API 的复合标签列表
 */
public class NBTCompoundList implements Iterable<NBTCompound> {
    private final List<Map<String, Object>> list;

    NBTCompoundList(List<Map<String, Object>> list) {
        this.list = list;
    }

    /**
     * Only add and iterate exist; NBT-API's list implements List.
     */
    public NBTListCompound addCompound() {
        Map<String, Object> tags = new TreeMap<>();
        list.add(tags);
        return new NBTListCompound(tags);
    }

    @Override
    public Iterator<NBTCompound> iterator() {
        return list.stream().map(tags -> (NBTCompound) new NBTListCompound(tags)).iterator();
    }
}
