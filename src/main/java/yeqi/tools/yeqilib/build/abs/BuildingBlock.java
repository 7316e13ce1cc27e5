/*
 * Describes one block of a structure: its material and its offset from the structure's base point.
 */
package yeqi.tools.yeqilib.build.abs;

import org.bukkit.Material;

public class BuildingBlock {
    /**
     * 建筑模块类
     */
    public BuildingBlock(Material type, long x, long y, long z){
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material type;
    public long x;
    public long y;
    public long z;

    /**
     * 此方块是否在指定位置
     */
    public boolean isThisBlock(long x, long y, long z){
        // True only when all three offsets match.
        if(this.x == x & this.y == y & this.z == z){
            return true;
        }
        return false;
    }
}
