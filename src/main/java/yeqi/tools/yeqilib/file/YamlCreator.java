/*
 * Locates a YAML file under the plugin's data folder, optionally inside a subfolder, and holds the
 * loaded YamlConfiguration in yml. When the file is absent, the folders and an empty file are
 * created. Both constructors load or create the file at once, so yml is ready to read or set, and
 * save writes it back to the same path.
 */
package yeqi.tools.yeqilib.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class YamlCreator {
    public JavaPlugin plugin;
    public String dirName;
    public String fileName;
    public YamlConfiguration yml;

    public YamlCreator(JavaPlugin plugin, String fileName) {
        this.plugin = plugin;
        this.fileName = fileName;
        this.dirName = "";
        this.yml = createFile();
    }

    public YamlCreator(JavaPlugin plugin, String dirName, String fileName) {
        this.plugin = plugin;
        this.dirName = dirName;
        this.fileName = fileName;
        this.yml = createFile();
    }

    /**
     * IOException is rethrown unchecked, so a failed write reaches the caller as a
     * RuntimeException.
     */
    public void save() {
        try {
            this.yml.save(getFile());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public YamlConfiguration createFile() {
        if (hasFile()) {
            return YamlConfiguration.loadConfiguration(getFile());
        } else {
            File file = getFile();
            // Parent folders are made before the file, since createNewFile fails when its folder
            // does not exist.
            getDirFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return YamlConfiguration.loadConfiguration(getFile());
        }
    }

    public boolean hasFile() {
        File dir = getDirFile();
        if (!dir.exists()) {
            return false;
        }
        File file = getFile();
        if (file.exists()) {
            return true;
        }
        return false;
    }

    public File getDirFile() {
        return new File(this.plugin.getDataFolder(), this.dirName);
    }

    public File getFile() {
        // An empty dirName, as set by the two-argument constructor, puts the file directly in the
        // data folder.
        if (dirName.equals("")) {
            return new File(this.plugin.getDataFolder(), this.fileName);
        }
        return new File(this.plugin.getDataFolder(), dirName + "/" + this.fileName);
    }
}
