package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * 替身（stand-in）：Bukkit 的静态入口，背后是 StandInServer 这个内存服务端
 */
public final class Bukkit {
    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return StandInServer.pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return StandInServer.scheduler;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return StandInServer.console;
    }

    public static Collection<Player> getOnlinePlayers() {
        // Returns the mutable list itself; Bukkit's view is unmodifiable.
        return StandInServer.players;
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        // The holder is ignored, unlike Bukkit's getHolder.
        return new Inventory(size, title);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return StandInServer.dispatch(sender, commandLine);
    }
}
