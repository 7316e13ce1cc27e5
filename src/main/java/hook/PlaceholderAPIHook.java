/*
 * Checks once whether PlaceholderAPI is present and stores the answer in isLoad. Both
 * getPlaceholder overloads read that flag, so they either substitute placeholders for a player or
 * hand the text back unchanged. Callers can therefore use them without checking for the dependency
 * themselves.
 */
package hook;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import yeqi.tools.yeqilib.message.Sender;

public class PlaceholderAPIHook {
    public static boolean isLoad;

    public static void hook(JavaPlugin plugin){
        if(Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null){
            isLoad = true;
        }else{
            new Sender(plugin).sendToLogger("&c没有找到PlaceholderAPI，部分功能无效");
            isLoad = false;
        }
    }

    /**
     * 获取变量
     * @param player 获取谁的变量
     * @param inStr 转换字符串
     * @return 转换后字符串
     */
    public static String getPlaceholder(Player player, String inStr){
        // isLoad stays false until hook has run, so calls made before that return the input string
        // unreplaced.
        if(isLoad){
            return PlaceholderAPI.setPlaceholders(player, inStr);
        }else {
            return inStr;
        }
    }

    /**
     * 获取变量
     * @param player 获取谁的变量
     * @param strList 转换字符串
     * @return 转换后字符串
     */
    public static List<String> getPlaceholder(Player player, List<String> strList){
        // Builds a new list with one converted entry per input string, kept in the same order; the
        // list passed in is not modified.
        List<String> returnList = new ArrayList<>();
        for(String s : strList){
            returnList.add(getPlaceholder(player, s));
        }
        return returnList;
    }
}
