package org.bukkit.inventory;

/**
 * 替身（stand-in）：Bukkit 的背包持有者
 */
public interface InventoryHolder {
}
