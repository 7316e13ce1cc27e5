package org.bukkit.inventory.meta;

/**
 * 替身（stand-in）：Bukkit 中带耐久损耗的物品属性
 */
public interface Damageable {
    /**
     * Bukkit's version also has hasDamage.
     */
    int getDamage();

    void setDamage(int damage);
}
