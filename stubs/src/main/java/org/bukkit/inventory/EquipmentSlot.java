package org.bukkit.inventory;

/**
 * 替身（stand-in）：Bukkit 的装备槽位
 */
public enum EquipmentSlot {
    HAND
}
