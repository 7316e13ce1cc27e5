package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * 替身（stand-in）：Bukkit 的命名空间键，插件的键命名空间为插件名的小写，物品种类的在 minecraft 下
 */
public record NamespacedKey(String namespace, String key) {
    /**
     * No validation; Bukkit throws on invalid characters.
     */
    public NamespacedKey(JavaPlugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key.toLowerCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
