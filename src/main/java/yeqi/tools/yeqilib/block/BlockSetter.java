/*
 * Sets the block at a location to a given material; the location must carry a world.
 */
package yeqi.tools.yeqilib.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class BlockSetter {
    public static void setBlock(Material block, Location location){
        Block b = location.getWorld().getBlockAt(location);
        b.setType(block);

    }
}
