package org.bukkit;

import java.util.Locale;

/**
 * 替身（stand-in）：Bukkit 的物品与方块种类，只有项目与其测试用到的几种
 */
public enum Material {
    AIR, STONE, DIRT, GRASS_BLOCK, DIAMOND, DIAMOND_SWORD, STICK, APPLE;

    /**
     * @return minecraft 命名空间下的小写名称，如 minecraft:diamond_sword
     */
    public NamespacedKey getKey() {
        return new NamespacedKey("minecraft", name().toLowerCase(Locale.ROOT));
    }

    /**
     * 按名称（可带 minecraft: 前缀，不分大小写）找到种类，找不到返回 null
     */
    public static Material matchMaterial(String name) {
        // Spaces are not turned into underscores, as Bukkit's matchMaterial does.
        String upper = name.toUpperCase().replace("MINECRAFT:", "");
        for (Material material : values()) {
            if (material.name().equals(upper)) return material;
        }
        return null;
    }
}
