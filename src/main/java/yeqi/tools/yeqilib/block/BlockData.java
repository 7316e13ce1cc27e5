/*
 * Marks single blocks by storing a flag in their chunk's persistent data container and later
 * checks for that flag. Both methods build the same key from the plugin namespace and the block's
 * "x.y.z" coordinates, so they must stay in step.
 */
package yeqi.tools.yeqilib.block;

import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class BlockData {
    public static void saveBlockData(JavaPlugin plugin, Block b){
        PersistentDataContainer dataContainer = b.getChunk().getPersistentDataContainer();
        // The container belongs to the chunk, so the same coordinates in another world get a
        // separate entry.
        NamespacedKey name = new NamespacedKey(plugin , b.getX() + "." + b.getY() + "." + b.getZ());

        dataContainer.set(name, PersistentDataType.LONG , 1L);
    }

    public static boolean isSaveBlock(JavaPlugin plugin, Block b){
        PersistentDataContainer dataContainer = b.getChunk().getPersistentDataContainer();
        NamespacedKey kName = new NamespacedKey(plugin, b.getX() + "." + b.getY() + "." + b.getZ());
        return dataContainer.has(kName , PersistentDataType.LONG);
    }
}
