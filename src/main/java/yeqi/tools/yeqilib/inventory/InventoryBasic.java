/*
 * Static helpers that read and write slots of a player's Bukkit inventory: numbered slots, main
 * and off hand, and the four armor pieces, plus searches that return the first matching slot index
 * or -1. The class keeps no state, and every method fetches the PlayerInventory from the player
 * again on each call. loctionToIndex turns a 1-based row and column into a 0–35 index of the kind
 * that getItemStack, setItemStack and the hasItem searches work with.
 */
package yeqi.tools.yeqilib.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * 此文件为原生背包的基本实现方法
 *
 */
public class InventoryBasic {
	/**
     * 用于将行 x (1-4) 和列 y (1-9) 转换为背包格子索引
     * 超出范围返回 -1
     * 例如 x = 4 , y = 9 转换后索引 = 35
     */
    public static int loctionToIndex(int x, int y) {
        if (x < 1 | x > 4) return -1; //如果行超出范围 返回-1
        if (y < 1 | y > 9) return -1; //如果列超出范围 返回-1
        // Rows are 1–4 and columns 1–9, so results run from 0 to 35. For example, x = 2 and y = 3
        // gives (2-1)*9 + 3 - 1 = 11. Row 1 maps to 0–8, the hotbar slots of a Bukkit player
        // inventory.
        return (x - 1) * 9 + y - 1;
    }

    /**
     * 获得指定格物品
     *
     * @return `ItemStack`
     */
    public static ItemStack getItemStack(Player player, int index) {
        PlayerInventory playerInventory = player.getInventory();
        // Bukkit may return null here for an empty slot, so callers should check before using the
        // result.
        return playerInventory.getItem(index);
    }

    /**
     * 获得玩家手上物品
     *
     * @return Itemstack
     */
    public static ItemStack getItemStackInHand(Player player) {
        // Reads the stack currently held in the main hand.
        return player.getInventory().getItemInMainHand();
    }

    /**
     * 获得玩家副手物品
     *
     * @return Itemstack
     */
    public static ItemStack getItemStackInOffHand(Player player) {
        return player.getInventory().getItemInOffHand();
    }

    /**
     * 获取头盔
     *
     * @return `ItemStack`
     */
    public static ItemStack getHelmet(Player player) {
        PlayerInventory playerInventory = player.getInventory();
        // Bukkit may return null when no helmet is worn; the same holds for the other armor
        // getters.
        return playerInventory.getHelmet();
    }

    /**
     * 获取胸甲
     *
     * @return `ItemStack`
     */
    public static ItemStack getChestplate(Player player) {
        PlayerInventory playerInventory = player.getInventory();
        return playerInventory.getChestplate();
    }

    /**
     * 获取腿甲
     *
     * @return `ItemStack`
     */
    public static ItemStack getLeggings(Player player) {
        PlayerInventory playerInventory = player.getInventory();
        return playerInventory.getLeggings();
    }

    /**
     * 获取靴子
     *
     * @return `ItemStack`
     */
    public static ItemStack getBoots(Player player) {
        PlayerInventory playerInventory = player.getInventory();
        return playerInventory.getBoots();
    }

    /**
     * 设置指定格物品
     */
    public static void setItemStack(Player player, int index, ItemStack itemStack) {
        PlayerInventory playerInventory = player.getInventory();
        // Writes directly to the numbered slot and replaces whatever stack was there.
        playerInventory.setItem(index, itemStack);
    }

    /**
     * 更换手的物品
     */
    public static void setItemStackInHand(Player player, ItemStack itemStack) {
        player.getInventory().setItemInMainHand(itemStack);
    }

    /**
     * 更换副手物品
     */
    public static void setItemStackInOffHand(Player player, ItemStack itemStack) {
        player.getInventory().setItemInOffHand(itemStack);
    }

    /**
     * 设置头盔为指定物品
     */
    public static void setHelmet(Player player, ItemStack itemStack) {
        PlayerInventory playerInventory = player.getInventory();
        playerInventory.setHelmet(itemStack);
    }

    /**
     * 设置胸甲为指定物品
     */
    public static void setChestplate(Player player, ItemStack itemStack) {
        PlayerInventory playerInventory = player.getInventory();
        playerInventory.setChestplate(itemStack);
    }

    /**
     * 设置腿甲为指定物品
     */
    public static void setLeggings(Player player, ItemStack itemStack) {
        PlayerInventory playerInventory = player.getInventory();
        playerInventory.setLeggings(itemStack);
    }

    /**
     * 设置靴子为指定物品
     */
    public static void setBoots(Player player, ItemStack itemStack) {
        PlayerInventory playerInventory = player.getInventory();
        playerInventory.setBoots(itemStack);
    }

    /**
     * 检测是否包含某一个物品
     */
    public static int hasItem(Player player, Material material) {
        PlayerInventory playerInventory = player.getInventory();
        // Only slots 0–35 are scanned, so armor and off-hand slots are never searched. The loop
        // returns on the first hit, so the lowest matching index wins.
        for (int i = 0; i < 36; i++) {
            // Compares only the material, so amount, display name and other meta are ignored. A
            // named diamond sword matches Material.DIAMOND_SWORD.
            if (playerInventory.getItem(i) != null && playerInventory.getItem(i).getType().equals(material)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 检测是否包含某一个物品
     */
    public static int hasItem(Player player, ItemStack itemStack) {
        PlayerInventory playerInventory = player.getInventory();
        for (int i = 0; i < 36; i++) {
            // ItemStack.equals also compares the amount, so a stack of 3 does not match an
            // otherwise identical stack of 5.
            if (playerInventory.getItem(i) != null && playerInventory.getItem(i).equals(itemStack)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 检测是否包含某一个物品
     */
    public static int hasItem(Player player, String name) {
        PlayerInventory playerInventory = player.getInventory();
        for (int i = 0; i < 36; i++) {
            ItemStack itemStack = playerInventory.getItem(i);
            // Empty slots are skipped before their meta is read.
            if (itemStack == null) continue;
            ItemMeta itemMeta = itemStack.getItemMeta();
            if (itemMeta != null) {
                String s = itemMeta.getDisplayName();
                // The match is exact and case-sensitive against the display name.
                if (s.equals(name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 检测是否包含某一个物品
     */
    public static int hasItem(Player player, String name, List<String> lore) {
        PlayerInventory playerInventory = player.getInventory();
        for (int i = 0; i < 36; i++) {
            ItemStack itemStack = playerInventory.getItem(i);
            if (itemStack == null) continue;
            ItemMeta itemMeta = itemStack.getItemMeta();
            // This assert runs only when the JVM has assertions enabled.
            assert itemMeta != null;
            // An item matches only if it has both lore and a display name. The single & evaluates
            // both checks.
            if (itemMeta.hasLore() & itemMeta.hasDisplayName()) {
                // List.equals compares line by line in order, so the same lines in a different
                // order do not match. A null lore argument throws here once such an item is
                // reached.
                if (itemMeta.getDisplayName().equals(name) && lore.equals(itemMeta.getLore())) {
                    return i;
                }
            }

        }
        return -1;
    }
}
