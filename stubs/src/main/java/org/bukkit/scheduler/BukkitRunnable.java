package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 替身（stand-in）：Bukkit 的可调度任务
 */
public abstract class BukkitRunnable implements Runnable {
    public void runTaskAsynchronously(JavaPlugin plugin) {
        // Runs on the tick loop; Bukkit uses another thread.
        Bukkit.getScheduler().schedule(this, 0, 0);
    }

    public void runTaskLater(JavaPlugin plugin, long delay) {
        Bukkit.getScheduler().schedule(this, delay, 0);
    }

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        Bukkit.getScheduler().schedule(this, delay, period);
    }
}
