/*
 * Keeps message keys with default values in memory and mirrors them to a YAML file through
 * YamlCreator. add registers keys, save writes every current value out, and load rereads only the
 * registered keys.
 */
package yeqi.tools.yeqilib.file;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class Lang {
    JavaPlugin plugin;
    String dirName;
    String fileName;

    public Lang(JavaPlugin plugin, String dirName, String fileName) {
        this.plugin = plugin;
        this.dirName = dirName;
        this.fileName = fileName;
    }

    /**
     * Load rereads only the keys in this list; a key added twice is simply read twice.
     */
    List<String> keyNameList = new ArrayList<>();

    HashMap<String, String> myMap = new HashMap<>();

    public void add(String key, String value) {
        keyNameList.add(key);
        myMap.put(key, value);
    }

    public String get(String key) {
        return myMap.get(key);
    }

    public void save() {
        YamlCreator yc = new YamlCreator(plugin, dirName, fileName);
        for (Map.Entry<String, String> entry : myMap.entrySet()) {
            yc.yml.set(entry.getKey(), entry.getValue());
        }
        yc.save();
    }

    public void load() {
        // The map is cleared first, so a registered key that is missing from the file maps to
        // null, not to its earlier default.
        myMap.clear();
        YamlCreator yc = new YamlCreator(plugin, dirName, fileName);
        for (String s : keyNameList) {
            myMap.put(s, yc.yml.getString(s));
        }
    }
}
