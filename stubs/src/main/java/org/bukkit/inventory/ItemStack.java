package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * 替身（stand-in）：Bukkit 的物品栈。AIR 没有物品属性；serialize() 只给出 java.lang/java.util 的值
 */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /**
     * @return 物品属性的副本，AIR 返回 null
     */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) return null;
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null || itemMeta.equals(new ItemMeta()) ? null : itemMeta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack item = new ItemStack(type, amount);
        item.setItemMeta(meta);
        return item;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack i && i.type == type && i.amount == amount && Objects.equals(i.meta, meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, meta);
    }

    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        // Amount is always written here; Bukkit leaves it out when it is 1.
        map.put("amount", amount);
        // Bukkit stores the ItemMeta object here, not a map of plain values.
        if (meta != null) map.put("meta", meta.serialize());
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> map) {
        // Here a missing amount key throws; Bukkit defaults it to 1.
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue());
        if (map.get("meta") != null) item.setItemMeta(ItemMeta.deserialize((Map<String, Object>) map.get("meta")));
        return item;
    }
}
