package org.bukkit.event.inventory;

/**
 * 替身（stand-in）：Bukkit 的背包点击方式
 */
public enum ClickType {
    /**
     * Bukkit has many more click types.
     */
    LEFT, RIGHT
}
