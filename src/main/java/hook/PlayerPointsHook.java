/*
 * Looks up the PlayerPoints plugin, keeps its API in the static ppAPI field and sets isLoad.
 * hasPoints and takePoints then call that API, so hook must have found the plugin first, or ppAPI
 * is still null when they run.
 */
package hook;

import java.util.UUID;

import org.black_ixx.playerpoints.PlayerPoints;
import org.black_ixx.playerpoints.PlayerPointsAPI;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import yeqi.tools.yeqilib.message.Sender;

public class PlayerPointsHook {
    public static boolean isLoad;
    public static PlayerPointsAPI ppAPI;

    public static void hook(JavaPlugin plugin){
        if(Bukkit.getPluginManager().getPlugin("PlayerPoints") != null){
            ppAPI = ((PlayerPoints) Bukkit.getPluginManager().getPlugin("PlayerPoints")).getAPI();
            isLoad = true;
        }else{
            new Sender(plugin).sendToLogger("&c没有找到PlayerPoints，部分功能无效");
            isLoad = false;
        }
    }

    /**
     * 玩家的点券是否足够
     * @param uuid 玩家UUID
     * @param points 数量
     * @return 余额不少于数量时返回true
     */
    public static boolean hasPoints(UUID uuid, int points){
        // The test is >=, so a balance exactly equal to the amount counts as enough: 5 points
        // against a request of 5 returns true.
        return ppAPI.look(uuid) >= points;
    }

    /**
     * 拿走玩家的点券
     * @param uuid 玩家UUID
     * @param points 数量
     * @return 余额不足时返回false，且不拿走
     */
    public static boolean takePoints(UUID uuid, int points){
        return ppAPI.take(uuid, points);
    }
}
