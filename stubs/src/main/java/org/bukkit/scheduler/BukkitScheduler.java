package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * 替身（stand-in）：Bukkit 的调度器。任务（异步任务也一样）在服务端走刻时执行，最早在下一刻
 */
public class BukkitScheduler {
    private record Task(Runnable runnable, long tick, long period) {
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTask(JavaPlugin plugin, Runnable runnable) {
        schedule(runnable, 0, 0);
    }

    /**
     * @param period 大于 0 时每隔 period 刻重复
     */
    public void schedule(Runnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, currentTick + Math.max(1, delay), period));
    }

    /**
     * 走一刻，执行到期的任务
     */
    public void tick() {
        currentTick++;
        for (Task task : List.copyOf(tasks)) {
            if (task.tick > currentTick) continue;
            tasks.remove(task);
            // A period of 0 runs once here; Bukkit treats it as 1.
            if (task.period > 0) tasks.add(new Task(task.runnable, currentTick + task.period, task.period));
            task.runnable.run();
        }
    }
}
