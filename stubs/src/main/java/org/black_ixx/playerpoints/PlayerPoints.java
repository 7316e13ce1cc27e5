package org.black_ixx.playerpoints;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * 替身（stand-in）：PlayerPoints 插件
 */
public class PlayerPoints extends JavaPlugin {
    private final PlayerPointsAPI api = new PlayerPointsAPI();

    public PlayerPointsAPI getAPI() {
        return api;
    }
}
