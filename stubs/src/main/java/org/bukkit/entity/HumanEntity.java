package org.bukkit.entity;

/**
 * 替身（stand-in）：Bukkit 的人形实体（点击背包的一方）
 */
public interface HumanEntity {
}
