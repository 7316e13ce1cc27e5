package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/**
 * 替身（stand-in）：Bukkit 的世界。方块按坐标存放（未设置时为 AIR），区块为 16×16 列
 */
public class World {
    private final Map<String, Block> blocks = new HashMap<>();
    private final Map<String, Chunk> chunks = new HashMap<>();
    /** 丢在世界里的物品 */
    public final List<ItemStack> droppedItems = new ArrayList<>();

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
    }

    public Chunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(x + "," + z, k -> new Chunk());
    }

    /**
     * The location is ignored and no Item entity is returned, unlike Bukkit.
     */
    public void dropItem(Location location, ItemStack item) {
        droppedItems.add(item);
    }
}
