package me.clip.placeholderapi;

import org.bukkit.entity.Player;

/**
 * 替身（stand-in）：PlaceholderAPI，只认 %player_name%；没有玩家时原样返回
 */
public class PlaceholderAPI {
    public static String setPlaceholders(Player player, String text) {
        return player == null ? text : text.replace("%player_name%", player.getName());
    }
}
