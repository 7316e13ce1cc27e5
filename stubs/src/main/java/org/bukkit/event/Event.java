package org.bukkit.event;

/**
 * 替身（stand-in）：Bukkit 的事件，可被取消
 */
public abstract class Event {
    /**
     * Bukkit's Event has no cancel flag.
     */
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
