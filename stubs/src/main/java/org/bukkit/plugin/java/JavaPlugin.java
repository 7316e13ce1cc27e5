package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.command.PluginCommand;

/**
 * 替身（stand-in）：Bukkit 的插件主类。名称与数据文件夹由服务端按 plugin.yml 设置；日志发往控制台
 */
public class JavaPlugin {
    private String name;
    private File dataFolder;
    private Logger logger;

    /**
     * 服务端装入插件时调用
     */
    public final void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                // Level and message parameters are ignored; only the raw text goes to the console
                // sender, unlike Bukkit's logger.
                Bukkit.getConsoleSender().sendMessage("[" + name + "] " + record.getMessage());
            }
        };
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        return StandInServer.commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
