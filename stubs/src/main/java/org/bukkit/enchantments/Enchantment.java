package org.bukkit.enchantments;

/**
 * 替身（stand-in）：Bukkit 的附魔，只有几种真实名称，各带最高等级
 */
public enum Enchantment {
    /**
     * Only two enchantments exist here; Bukkit defines many more.
     */
    DAMAGE_ALL(5), DURABILITY(3);

    private final int maxLevel;

    Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    /**
     * 按名称找到附魔，找不到返回 null
     */
    public static Enchantment getByName(String name) {
        for (Enchantment enchantment : values()) {
            if (enchantment.name().equals(name)) return enchantment;
        }
        return null;
    }
}
