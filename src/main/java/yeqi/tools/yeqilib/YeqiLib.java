/*
 * Serves as the plugin's entry point. On enable it stores its instance in a static field, which
 * other code uses as the owner for scheduled tasks. It then runs each dependency hook so that
 * hook's isLoad flag is set. Last, it registers the yeqilib command and starts the point-selection
 * and menu listeners shared by other plugins.
 */
package yeqi.tools.yeqilib;

import hook.LuckPermsHook;
import hook.MythicMobsHook;
import hook.NBTAPIHook;
import hook.PlaceholderAPIHook;
import hook.PlayerPointsHook;
import hook.ProtocolLibHook;
import hook.VaultHook;

import org.bukkit.plugin.java.JavaPlugin;

import yeqi.tools.yeqilib.build.Builder;
import yeqi.tools.yeqilib.gui.GuiController;

public final class YeqiLib extends JavaPlugin {
    /**
     * Null until onEnable assigns it; TestCMD schedules its tasks against this instance.
     */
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
        // 测试命令与所有插件共用的监听器
        getCommand("yeqilib").setExecutor(new TestCMD());
        // Starts the listener whose static selection points and building the build command reads.
        Builder.startPointsSelListener();
        GuiController.startBasicMenuListener();

    }

    @Override
    public void onDisable() {
    }
}
