/*
 * Wraps one ItemStack and edits it in place: display name, lore lines, damage, material and
 * amount. Meta edits read the ItemMeta, change it and write it back with setItemMeta. The editor
 * holds a reference to the caller's stack, not a copy, so the caller sees every change. The same
 * stack can be handed to a player's inventory, dropped in a world, or saved under a key in
 * dataFolder/dirName/fileName.yml. The static getItemFormYml reads a stack back from that same
 * file layout.
 */
package yeqi.tools.yeqilib.item;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 *  此工具用于编辑物品
 *  只允许操作一个对象，物品必须在构造函数中传入
 */
public class ItemEditor {
    //物品对象
    public ItemStack itemStack;

    //设置物品，没有物品属性时会自动设置物品属性
    public ItemEditor(ItemStack itemStack) {
        // Stores the reference as given, so edits below change the caller's stack object.
        this.itemStack = itemStack;
        if (!hasItemMeta()) {
            // Writes the meta from getItemMeta back onto the stack, so the stack carries a meta
            // object before any later edit.
            itemStack.setItemMeta(itemStack.getItemMeta());
        }
    }

    //是否有物品属性
    public boolean hasItemMeta() {
        return this.itemStack.hasItemMeta();
    }

    //对象是否有lore 返回一个Boolean
    public boolean hasLore() {
        // Reads through getItemMeta on every call and does no null check of its own.
        return this.itemStack.getItemMeta().hasLore();
    }

    //对象获得lore 返回一个List
    public List<String> getLore() {
        if (hasLore()) {
            return itemStack.getItemMeta().getLore();
        } else {
            // Returns null, not an empty list, when there is no lore, so callers must check for
            // null.
            return null;
        }
    }

    //设置显示名称
    public void setDisplay(String display) {
        ItemMeta itemMeta = this.itemStack.getItemMeta();
        itemMeta.setDisplayName(display);
        // Bukkit's getItemMeta returns a copy, so the change takes effect only once the meta is
        // written back here. The same read-modify-write pattern is used by every meta edit in this
        // class.
        this.itemStack.setItemMeta(itemMeta);
    }

    //设置lore
    public void setLore(List<String> loreList) {
        ItemMeta itemMeta = this.itemStack.getItemMeta();
        itemMeta.setLore(loreList);
        this.itemStack.setItemMeta(itemMeta);
    }

    //添加一行lore
    public void addLoreLine(String line) {
        if (hasLore()) {
            ItemMeta itemMeta = this.itemStack.getItemMeta();
            List<String> loreList = itemMeta.getLore();
            // Appends to the list copy returned by getLore; setLore then stores the longer list.
            loreList.add(line);
            itemMeta.setLore(loreList);
            this.itemStack.setItemMeta(itemMeta);
        } else {
            ItemMeta itemMeta = this.itemStack.getItemMeta();
            // With no lore yet, a new one-line list is started instead.
            List<String> loreList = new ArrayList<String>();
            loreList.add(line);
            itemMeta.setLore(loreList);
            this.itemStack.setItemMeta(itemMeta);
        }
    }

    //添加一组lore
    public void addLoreLineList(List<String> loreList) {
        for (String s : loreList) {
            // Lines are added in order, and each call rereads and rewrites the meta once.
            this.addLoreLine(s);
        }
    }

    //设置某一行lore
    public boolean setLoreLine(int index, String line) {
        if (hasLore()) {
            ItemMeta itemMeta = this.itemStack.getItemMeta();
            List<String> loreList = itemMeta.getLore();
            // With 3 lore lines, valid indexes are 0–2. An index of 3 or -1 returns false and
            // leaves the lore unchanged.
            if (index < 0 | index >= loreList.size()) return false;
            loreList.set(index, line);
            itemMeta.setLore(loreList);
            this.itemStack.setItemMeta(itemMeta);
            return true;
        } else {
            // Returns false when there is no lore, whatever the index.
            return false;
        }
    }

    //删除某一行Lore
    public boolean delLoreLine(int index) {
        if (!hasLore()) return false;
        ItemMeta itemMeta = this.itemStack.getItemMeta();
        List<String> loreList = itemMeta.getLore();
        if (index < 0 | index >= loreList.size()) return false;
        // remove(int) shifts later lines up, so deleting index 0 from [a, b, c] leaves [b, c].
        loreList.remove(index);
        itemMeta.setLore(loreList);
        this.itemStack.setItemMeta(itemMeta);
        return true;
    }

    //获得物品的耐久损耗
    public int getDamage() {
        // The cast requires the meta to implement Damageable, otherwise it throws
        // ClassCastException. getDamage reports damage taken, not durability left.
        Damageable damageable = (Damageable) itemStack.getItemMeta();
        assert damageable != null;
        return damageable.getDamage();
    }

    //设置耐久损耗
    public void setDamage(int damage) {
        Damageable damageable = (Damageable) itemStack.getItemMeta();
        assert damageable != null;
        damageable.setDamage(damage);
        // Damageable is itself the meta, so it is cast back and written to apply the change.
        itemStack.setItemMeta((ItemMeta) damageable);
    }

    //设置材料
    public void setMaterial(Material material) {
        // Changes the stack directly, without going through meta.
        itemStack.setType(material);
    }

    //设置数量
    public void setAmount(int amount) {
        itemStack.setAmount(amount);
    }

    /**
     *
     * @param plugin 插件对象
     * @param dirName 配置文件夹名称
     * @param fileName 文件名称
     * @param key 存储物品的Key
     */
    public void saveYaml(JavaPlugin plugin, String dirName, String fileName, String key) {
        File dir = new File(plugin.getDataFolder(), dirName);
        if (!dir.exists()) {
            // Creates the folder and any missing parents, so the file below can be created.
            dir.mkdirs();
        }
        // For example, dirName "items" and fileName "sword" resolve to items/sword.yml inside the
        // plugin's data folder.
        File file = new File(plugin.getDataFolder(), dirName + "/" + fileName + ".yml");
        if (file.exists()) {
            // Loading the existing file first keeps its other keys; only this key is overwritten.
            YamlConfiguration ym = YamlConfiguration.loadConfiguration(file);
            // A dotted key such as "kits.sword" is stored as a nested YAML section.
            ym.set(key, itemStack);
            try {
                ym.save(file);
            } catch (IOException e) {
                // The checked IOException is rethrown unchecked, so a failed save reaches the
                // caller as a RuntimeException.
                throw new RuntimeException(e);
            }
        } else {
            try {
                // The new empty file loads as an empty configuration, so the saved file holds only
                // this key.
                file.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            YamlConfiguration ym = YamlConfiguration.loadConfiguration(file);
            ym.set(key, itemStack);
            try {
                ym.save(file);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

        }
    }

    /**
     *
     * @param plugin 插件对象
     * @param dirName 配置文件夹名称
     * @param fileName 文件名称
     * @param key Key
     * @return ItemStack
     */
    public static ItemStack getItemFormYml(JavaPlugin plugin, String dirName, String fileName, String key) {
        File dir = new File(plugin.getDataFolder(), dirName);
        if (!dir.exists()) {
            // A missing folder yields null without creating anything.
            return null;
        }
        File file = new File(plugin.getDataFolder(), dirName + "/" + fileName + ".yml");
        if (file.exists()) {
            YamlConfiguration ym = YamlConfiguration.loadConfiguration(file);
            // Bukkit returns null when the key is absent or does not hold an item stack.
            return ym.getItemStack(key);
        } else {
            return null;
        }
    }

    /**
     * 将此物品给玩家
     * @param index 给予位置
     * @param player 目标
     * @return 执行结果
     */
    public boolean setPlayer(int index, Player player) {
        if (player == null) {
            return false;
        } else {
            // The given slot is overwritten; true only means the player was not null.
            player.getInventory().setItem(index, this.itemStack);
            return true;
        }
    }

    /**
     * 将此物品给玩家
     * @param player 目标
     * @return 执行结果
     */
    public boolean setPlayerInHand(Player player) {
        if (player == null) {
            return false;
        } else {
            player.getInventory().setItemInMainHand(this.itemStack);
            return true;
        }
    }

    /**
     * 将此物品给玩家
     * @param player 目标
     * @return 执行结果
     */
    public boolean setPlayerInOffHand(Player player) {
        if (player == null) {
            return false;
        } else {
            player.getInventory().setItemInOffHand(this.itemStack);
            return true;
        }
    }

    /**
     * 将此物品给玩家
     * @param player 目标
     * @return 执行结果
     */
    public boolean addPlayer(Player player) {
        if (player == null) {
            return false;
        } else {
            // addItem's map of stacks that did not fit is not read, so true is returned even if
            // the inventory was full.
            player.getInventory().addItem(this.itemStack);
            return true;
        }
    }

    /**
     * 丢出物品
     * @param location 位置
     */
    public void dropInWorld(Location location) {
        World world = location.getWorld();
        // Spawns a dropped item entity of this stack at the exact location.
        world.dropItem(location, this.itemStack);
    }
}
