/*
 * Tests that Lang saves a key into a plugin subfolder that does not exist yet, and that a second
 * Lang on the same file reads the value back.
 */
package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.StandInServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.file.Lang;
import yeqi.tools.yeqilib.file.YamlCreator;

class FileTest extends TestServer {
    @Test
    void langSavesAndLoadsInAFolderThatDoesNotExistYet() {
        JavaPlugin plugin = StandInServer.enable(new JavaPlugin(), "LangUser", List.of());
        Lang lang = new Lang(plugin, "lang", "zh_cn.yml");
        lang.add("greet.hello", "你好");
        lang.save();
        assertTrue(new YamlCreator(plugin, "lang", "zh_cn.yml").hasFile());

        Lang loaded = new Lang(plugin, "lang", "zh_cn.yml");
        // The key is first added with an empty value, so the assert shows load replacing it with
        // the value saved on disk.
        loaded.add("greet.hello", "");
        loaded.load();
        assertEquals("你好", loaded.get("greet.hello"));
    }
}
