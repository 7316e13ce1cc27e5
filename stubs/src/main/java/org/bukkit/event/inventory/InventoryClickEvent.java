package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

/**
 * 替身（stand-in）：Bukkit 的背包点击事件
 */
public class InventoryClickEvent extends Event {
    private final HumanEntity whoClicked;
    private final int slot;
    private final ClickType click;

    public InventoryClickEvent(HumanEntity whoClicked, int slot, ClickType click) {
        this.whoClicked = whoClicked;
        this.slot = slot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public int getSlot() {
        return slot;
    }

    public ClickType getClick() {
        return click;
    }
}
