package org.bukkit.event;

/**
 * 替身（stand-in）：Bukkit 的监听器
 */
public interface Listener {
}
