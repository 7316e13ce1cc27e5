package org.bukkit.inventory;

/**
 * 替身（stand-in）：Bukkit 中玩家打开着的界面
 */
public class InventoryView {
    /**
     * No bottom inventory, unlike Bukkit.
     */
    private final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public String getTitle() {
        return top.title;
    }

    public Inventory getTopInventory() {
        return top;
    }
}
