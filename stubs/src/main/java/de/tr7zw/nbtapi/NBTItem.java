package de.tr7zw.nbtapi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * 替身（stand-in）：NBT-API 的物品 NBT。在物品的副本上读写标签；getItem() 给出带着标签的物品，
 * 标签编码后存放在物品属性里，新的 NBTItem 能从该物品读回
 */
public class NBTItem extends NBTCompound {
    private final ItemStack item;

    public NBTItem(ItemStack item) {
        super(read(item.getItemMeta()));
        this.item = item.clone();
    }

    public ItemStack getItem() {
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            // Tags live as a Base64, Java-serialized map in meta.internal, not as item NBT as in
            // NBT-API; empty tags clear it.
            meta.internal = tags.isEmpty() ? null : write(tags);
            item.setItemMeta(meta);
        }
        return item.clone();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(ItemMeta meta) {
        if (meta == null || meta.internal == null) return new TreeMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(meta.internal)))) {
            return (Map<String, Object>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String write(Map<String, Object> tags) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(tags);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
