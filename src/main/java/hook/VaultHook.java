/*
 * Records in the static isLoad flag whether a plugin named Vault is present, logging a red warning
 * through Sender when it is not.
 */
package hook;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import yeqi.tools.yeqilib.message.Sender;

public class VaultHook {
    public static boolean isLoad;

    public static void hook(JavaPlugin plugin){
        if(Bukkit.getPluginManager().getPlugin("Vault") != null){
            isLoad = true;
        }else{
            new Sender(plugin).sendToLogger("&c没有找到Vault，部分功能无效");
            isLoad = false;
        }
    }
}
