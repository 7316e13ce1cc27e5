package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

/**
 * 替身（stand-in）：Bukkit 的背包点击事件。rawSlot 是界面中的格子：上方背包在前，玩家自己的背包接在其后
 */
public class InventoryClickEvent extends Event {
    private final HumanEntity whoClicked;
    private final int rawSlot;
    private final ClickType click;

    /**
     * Bukkit's constructor also takes the view, slot type and action.
     */
    public InventoryClickEvent(HumanEntity whoClicked, int rawSlot, ClickType click) {
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ClickType getClick() {
        return click;
    }
}
