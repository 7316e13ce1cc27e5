package yeqi.tools.yeqilib;

import hook.LuckPermsHook;
import hook.MythicMobsHook;
import hook.NBTAPIHook;
import hook.PlaceholderAPIHook;
import hook.PlayerPointsHook;
import hook.ProtocolLibHook;
import hook.VaultHook;

import org.bukkit.plugin.java.JavaPlugin;

public final class YeqiLib extends JavaPlugin {
    public static YeqiLib plugin;

    @Override
    public void onEnable() {
        // Plugin startup logic
        plugin = this;
        // 挂钩检查
        PlaceholderAPIHook.hook(this);
        ProtocolLibHook.hook(this);
        VaultHook.hook(this);
        PlayerPointsHook.hook(this);
        NBTAPIHook.hook(this);
        MythicMobsHook.hook(this);
        LuckPermsHook.hook(this);

    }

    @Override
    public void onDisable() {
    }
}
