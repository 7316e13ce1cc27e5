package org.bukkit.command;

/**
 * 替身（stand-in）：Bukkit 中 plugin.yml 声明的插件命令
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
