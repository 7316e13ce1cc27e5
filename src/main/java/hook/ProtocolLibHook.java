/*
 * Detects ProtocolLib when hook runs, and only then keeps its protocol manager for other code to
 * use alongside the isLoad flag.
 */
package hook;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import yeqi.tools.yeqilib.message.Sender;

public class ProtocolLibHook {
    public static boolean isLoad;
    /**
     * Assigned only in the branch where ProtocolLib is found, so it stays null before hook runs or
     * when the plugin is missing.
     */
    public static ProtocolManager pm;

    public static void hook(JavaPlugin plugin){
        if(Bukkit.getPluginManager().getPlugin("ProtocolLib") != null){
            pm = ProtocolLibrary.getProtocolManager();
            isLoad = true;
        }else{
            new Sender(plugin).sendToLogger("&c没有找到ProtocolLib，部分功能无效");
            isLoad = false;
        }
    }
}
