package org.bukkit.entity;

/**
 * 替身（stand-in）：Bukkit 的实体种类
 */
public enum EntityType {
    ZOMBIE
}
