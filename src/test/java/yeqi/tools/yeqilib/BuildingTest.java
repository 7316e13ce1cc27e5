/*
 * Tests Building in the server's world: copying the blocks between two corners and placing them
 * elsewhere, filling a box from a list of materials, shuffling with disorder, and marking a block
 * through BlockData. Each test works in its own x range (800, 820, 830).
 */
package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.block.BlockData;
import yeqi.tools.yeqilib.build.abs.Building;
import yeqi.tools.yeqilib.build.abs.BuildingBlock;

class BuildingTest extends TestServer {
    static World world = StandInServer.world;

    @Test
    void aBoxIsCopiedElsewhere() {
        world.getBlockAt(800, 64, 0).setType(Material.STONE);
        world.getBlockAt(801, 66, 1).setType(Material.DIRT);
        Building building = new Building();
        building.getBuilding(new Location(world, 800, 64, 0), new Location(world, 801, 66, 1));
        // The corners span x 800–801, y 64–66 and z 0–1, which is 2·3·2 = 12 blocks, air included.
        assertEquals(12, building.blocks.size());
        // Blocks keep their offset from the first corner: stone at (0,0,0) lands at 810,70,5, dirt
        // at (1,2,1) lands at 811,72,6, and (1,0,0) was air.
        building.build(new Location(world, 810, 70, 5), 0);
        assertEquals(Material.STONE, world.getBlockAt(810, 70, 5).getType());
        assertEquals(Material.DIRT, world.getBlockAt(811, 72, 6).getType());
        assertEquals(Material.AIR, world.getBlockAt(811, 70, 5).getType());

        // With the corners given high first, offsets are taken from 801,66,1: dirt lands at the
        // target 810,80,5 and stone at offset (-1,-2,-1), i.e. 809,78,4.
        building.getBuilding(new Location(world, 801, 66, 1), new Location(world, 800, 64, 0));
        building.build(new Location(world, 810, 80, 5), 0);
        assertEquals(Material.DIRT, world.getBlockAt(810, 80, 5).getType());
        assertEquals(Material.STONE, world.getBlockAt(809, 78, 4).getType(), "corners given high first are not mirrored");
    }

    @Test
    void formatBuildFillsZThenYThenXAndStopsWhenFull() {
        Building building = new Building();
        for (Material material : List.of(Material.STONE, Material.DIRT, Material.GRASS_BLOCK, Material.STONE, Material.DIRT)) {
            building.addBlock(material);
        }
        // The asserts place the first material at the base plus (1,2,2), then step z down, then y
        // down. That box holds four blocks, so the fifth material is left out and x 820 stays air.
        building.buildFormat(new Location(world, 820, 64, 0), 1, 2, 2, world);
        assertEquals(Material.STONE, world.getBlockAt(821, 66, 2).getType());
        assertEquals(Material.DIRT, world.getBlockAt(821, 66, 1).getType());
        assertEquals(Material.GRASS_BLOCK, world.getBlockAt(821, 65, 2).getType());
        assertEquals(Material.STONE, world.getBlockAt(821, 65, 1).getType());
        assertEquals(Material.AIR, world.getBlockAt(820, 66, 2).getType());
    }

    @Test
    void disorderKeepsTheSameBlocks() {
        Building building = new Building();
        for (int x = 0; x < 10; x++) {
            building.blocks.add(new BuildingBlock(Material.STONE, x, 0, 0));
        }
        List<BuildingBlock> before = new ArrayList<>(building.blocks);
        building.disorder(20);
        assertEquals(10, building.blocks.size());
        assertTrue(building.blocks.containsAll(before));

        Building one = new Building();
        one.addBlock(Material.STONE);
        // The preemptive two-second limit turns a disorder that never ends on one or zero blocks
        // into a failure instead of a hang.
        assertTimeoutPreemptively(Duration.ofSeconds(2), () -> {
            one.disorder(3);
            new Building().disorder(3);
        });
        assertEquals(1, one.blocks.size());
    }

    @Test
    void marksAreKeptPerBlockInItsChunk() {
        // Only the given block is marked; its neighbour at x 831, in the same chunk, reads as
        // unmarked.
        BlockData.saveBlockData(YeqiLib.plugin, world.getBlockAt(830, 64, 0));
        assertTrue(BlockData.isSaveBlock(YeqiLib.plugin, world.getBlockAt(830, 64, 0)));
        assertFalse(BlockData.isSaveBlock(YeqiLib.plugin, world.getBlockAt(831, 64, 0)));
    }
}
