/*
 * Keeps the enabled plugin in a public static field so other code can reach it without a
 * reference; it stays null until onEnable or setInstance runs.
 */
package yeqi.tools.yeqilib.plugin;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * 该类继承JavaPlugin类，提供setInstance()和getInstance()方法，使插件主类可以被静态获得。
 *
 * @see JavaPlugin
 */
public class YeqiPlugin extends JavaPlugin {
    public static JavaPlugin instance;

    public static JavaPlugin getInstance() {
        return instance;
    }

    //将想设置的JavaPlugin对象设置为静态
    public static void setInstance(JavaPlugin plugin) {
        instance = plugin;
    }

    @Override
    public void onEnable() {
        // Stored first, so getInstance returns this plugin from here on.
        setInstance(this);
        super.onEnable();
    }
}
