package org.bukkit;

import org.bukkit.persistence.PersistentDataContainer;

/**
 * 替身（stand-in）：Bukkit 的区块，带持久化数据容器
 */
public class Chunk {
    private final PersistentDataContainer container = new PersistentDataContainer();

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }
}
