package org.bukkit.event.block;

/**
 * 替身（stand-in）：Bukkit 的玩家交互动作
 */
public enum Action {
    /**
     * Bukkit also has air and physical actions.
     */
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
