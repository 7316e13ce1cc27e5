package yeqi.tools.yeqilib.message;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 发送着色后的消息
 */
public class Sender {
    public JavaPlugin plugin;

    public Sender(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * 发送到服务端后台
     * @param msg 消息
     */
    public void sendToLogger(String msg) {
        // The text is coloured before it is logged, so the console gets § codes, as HooksTest
        // expects.
        plugin.getLogger().info(Color.toColor(msg));
    }

    /**
     * 发送给玩家
     * @param player 玩家
     * @param msg 消息
     */
    public void sendToPlayer(Player player, String msg) {
        player.sendMessage(Color.toColor(msg));
    }

    /**
     * 逐行发送给玩家
     * @param player 玩家
     * @param msgList 消息
     */
    public void sendToPlayer(Player player, List<String> msgList) {
        // Each entry is sent as its own message, in list order.
        for (String s : msgList) {
            sendToPlayer(player, s);
        }
    }

    /**
     * 发送给所有在线玩家
     * @param msg 消息
     */
    public void sendToAllPlayer(String msg) {
        // Only players online at the time of the call receive it; the console does not.
        for (Player player : Bukkit.getOnlinePlayers()) {
            sendToPlayer(player, msg);
        }
    }
}
