package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * 替身（stand-in）：玩家背包。0-35 为背包格（主手为 0 号格），36-39 为靴子、护腿、胸甲、头盔，40 为副手
 */
public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(41, "Crafting");
        storageSize = 36;
    }

    public ItemStack getItemInMainHand() {
        // Main hand is always slot 0 here; Bukkit uses the selected hotbar slot.
        return orAir(getItem(0));
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }

    public ItemStack getItemInOffHand() {
        return orAir(getItem(40));
    }

    public void setItemInOffHand(ItemStack item) {
        setItem(40, item);
    }

    public ItemStack getBoots() {
        return getItem(36);
    }

    public void setBoots(ItemStack item) {
        setItem(36, item);
    }

    public ItemStack getLeggings() {
        return getItem(37);
    }

    public void setLeggings(ItemStack item) {
        setItem(37, item);
    }

    public ItemStack getChestplate() {
        return getItem(38);
    }

    public void setChestplate(ItemStack item) {
        setItem(38, item);
    }

    public ItemStack getHelmet() {
        return getItem(39);
    }

    public void setHelmet(ItemStack item) {
        setItem(39, item);
    }

    private static ItemStack orAir(ItemStack item) {
        return item == null ? new ItemStack(Material.AIR) : item;
    }
}
