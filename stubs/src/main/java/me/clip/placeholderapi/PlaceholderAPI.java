package me.clip.placeholderapi;

import org.bukkit.entity.Player;

/**
 * 替身（stand-in）：PlaceholderAPI，只认 %player_name%
 */
public class PlaceholderAPI {
    public static String setPlaceholders(Player player, String text) {
        return text.replace("%player_name%", player.getName());
    }
}
