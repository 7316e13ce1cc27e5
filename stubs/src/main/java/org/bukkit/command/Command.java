package org.bukkit.command;

/**
 * 替身（stand-in）：Bukkit 的命令
 */
public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
