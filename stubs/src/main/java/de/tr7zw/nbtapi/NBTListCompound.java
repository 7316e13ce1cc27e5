package de.tr7zw.nbtapi;

import java.util.Map;

/**
 * 替身（stand-in）：NBT-API 中列表里的一个复合标签
 */
public class NBTListCompound extends NBTCompound {
    NBTListCompound(Map<String, Object> tags) {
        super(tags);
    }
}
