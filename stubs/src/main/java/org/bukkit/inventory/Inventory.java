package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * 替身（stand-in）：Bukkit 的背包。空格子的 getItem 与服务端一样返回 null
 */
public class Inventory {
    final String title;
    final ItemStack[] items;
    int storageSize;

    public Inventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
        this.storageSize = size;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    /**
     * 每个物品放进第一个空格子
     */
    public void addItem(ItemStack... add) {
        // Never merges stacks or returns leftovers, unlike Bukkit; items that do not fit vanish.
        for (ItemStack item : add) {
            for (int i = 0; i < storageSize; i++) {
                if (items[i] == null) {
                    items[i] = item;
                    break;
                }
            }
        }
    }
}
