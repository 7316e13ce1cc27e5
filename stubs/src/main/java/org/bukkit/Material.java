package org.bukkit;

/**
 * 替身（stand-in）：Bukkit 的物品与方块种类，只有项目与其测试用到的几种
 */
public enum Material {
    AIR, STONE, DIRT, GRASS_BLOCK, DIAMOND, DIAMOND_SWORD, STICK, APPLE;

    /**
     * 按名称（可带 minecraft: 前缀，不分大小写）找到种类，找不到返回 null
     */
    public static Material matchMaterial(String name) {
        String upper = name.toUpperCase().replace("MINECRAFT:", "");
        for (Material material : values()) {
            if (material.name().equals(upper)) return material;
        }
        return null;
    }
}
