package org.bukkit.command;

/**
 * 替身（stand-in）：Bukkit 的命令
 */
public class Command {
}
