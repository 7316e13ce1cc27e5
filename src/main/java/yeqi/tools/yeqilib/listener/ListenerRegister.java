/*
 * Registers a Listener's event handlers with Bukkit's plugin manager on behalf of the given
 * plugin.
 */
package yeqi.tools.yeqilib.listener;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class ListenerRegister {
    /**
     * 为插件注册监听器
     * @param plugin 插件对象
     * @param listener 监听器
     */
    public static void register(JavaPlugin plugin, Listener listener) {
        Bukkit.getPluginManager().registerEvents(listener, plugin);
    }
}
