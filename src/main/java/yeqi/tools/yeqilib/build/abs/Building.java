/*
 * Holds a structure as a list of block types with offsets, captures it from a world region, and
 * places it back either by its stored offsets or by filling a box in list order. getBuilding fills
 * the list and build replays its offsets, while addBlock and disorder prepare a list whose order
 * buildFormat consumes.
 */
package yeqi.tools.yeqilib.build.abs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

import yeqi.tools.yeqilib.YeqiLib;
import yeqi.tools.yeqilib.block.BlockSetter;
import yeqi.tools.yeqilib.random.Randomizer;
import yeqi.tools.yeqilib.utils.MathUtil;

public class Building {

    /**
     * Order matters to buildFormat and disorder; build uses only each entry's offsets.
     */
    public List<BuildingBlock> blocks = new ArrayList<>();

    /**
     * 将建筑实例建造于指定坐标, 每个方块的偏移量都相对于 'location'
     * @param location 建筑实例的基准坐标
     * @param delay 单位:tick(刻)
     */
    public void build(Location location , float delay){
        World world = location.getWorld();
        for (BuildingBlock buildingBlock : blocks) {
            // The base is reduced to whole block coordinates before the offset is added, so the
            // fractional part of the location is dropped.
            Location loc = new Location(world,location.getBlockX()+buildingBlock.x , location.getBlockY()+buildingBlock.y, location.getBlockZ()+buildingBlock.z);
            BlockSetter.setBlock(buildingBlock.type,loc);
            if(delay > 0){
                new BukkitRunnable(){
                    @Override
                    public void run() {
                    }
                }.runTaskLater(YeqiLib.plugin , (long)delay);
            }
        }
    }

    /**
     * 获取指定坐标的建筑实例
     * @param first 其中一个角落
     * @param second 另一个对角角落
     */
    public void getBuilding(Location first , Location second){
        // Earlier contents are discarded, so each capture replaces the whole structure.
        blocks.clear();
        World world = first.getWorld();
        int firstX = first.getBlockX();
        int firstY = first.getBlockY();
        int firstZ = first.getBlockZ();

        int secondX = second.getBlockX();
        int secondY = second.getBlockY();
        int secondZ = second.getBlockZ();

        for(int x : MathUtil.intGoIntToList(firstX,secondX)){
            // Offsets are measured from the first corner, so they are negative wherever a visited
            // coordinate lies below that corner.
            int xLen = x-firstX;

            for(int y:MathUtil.intGoIntToList(firstY,secondY)){
                int yLen = y-firstY;

                for(int z:MathUtil.intGoIntToList(firstZ,secondZ)){
                    int zLen = z-firstZ;

                    Location location = new Location(world,x,y,z);
                    Block block = world.getBlockAt(location);

                    BuildingBlock buildingBlock = new BuildingBlock(block.getType(),xLen,yLen,zLen);
                    blocks.add(buildingBlock);
                }
            }
        }
    }

    /**
     * 向此建筑实例添加方块
     * @param block 方块
     */
    public void addBlock(Material block){
        // Every added block gets offset 0,0,0, so build would place them all in one spot;
        // buildFormat ignores offsets and uses only the order.
        BuildingBlock buildingBlock = new BuildingBlock(block,0,0,0);
        blocks.add(buildingBlock);
    }

    /**
     * 将建筑实例建造至长宽高于指定坐标
     * @param location 建筑实例的基准坐标
     * @param x 长度方向
     * @param y 宽度方向
     * @param z 高度方向
     * @param world 建筑实例所在的世界
     */
    public void buildFormat(Location location, int x ,int y ,int z , World world){
        int xNow = x;
        int yNow = y;
        int zNow = z;
        // Stored offsets are ignored and blocks are placed in list order, counting z down from z
        // to 1, then y, then x. With x=2, y=1, z=2 the offsets are (2,1,2), (2,1,1), (1,1,2) and
        // (1,1,1), after which the method returns and any further blocks are unused.
        for (BuildingBlock buildingBlock : blocks) {
            Location loc = new Location(world,location.getBlockX()+xNow , location.getBlockY()+yNow, location.getBlockZ()+zNow);
            BlockSetter.setBlock(buildingBlock.type,loc);
            zNow--;
            if(zNow == 0){
                yNow--;
                zNow = z;
                if(yNow == 0){
                    xNow--;
                    yNow = y;
                    if(xNow==0){
                        return;
                    }
                }
            }
        }
    }

    /**
     * 打乱list<BuildingBlock>
     * @param sum 数量越大打乱的程度越高,但耗时间越长
     */
    public void disorder(int sum){
        // Each pass swaps two randomly chosen entries. Equal picks are retried without counting
        // toward sum, and a list of fewer than two blocks ends the loop at once.
        for(int i=0;i < sum && blocks.size() > 1;i++){
            int block1=Randomizer.getRandom(0,blocks.size() - 1);
            int block2=Randomizer.getRandom(0,blocks.size() - 1);
            if(block1 == block2){
                i--;
                continue;
            }
            BuildingBlock buildingBlock = blocks.get(block1);
            blocks.set(block1,blocks.get(block2));
            blocks.set(block2,buildingBlock);
        }
    }
}
