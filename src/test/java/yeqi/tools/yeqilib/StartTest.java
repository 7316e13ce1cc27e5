package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tr7zw.nbtapi.NBTItem;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.item.ItemNBTEditor;

class StartTest extends TestServer {
    static World world = StandInServer.world;

    @Test
    void enablingReportsOnlyTheMissingHookPlugins() {
        // This list holds every console message since start, so it still has what enabling
        // printed. Each of the four hooks that StandInServer never loads must get a red not-found
        // warning.
        List<String> console = StandInServer.console.messages;
        for (String name : List.of("ProtocolLib", "Vault", "MythicMobs", "LuckPerms")) {
            assertTrue(console.contains("[YeqiLib] §c没有找到" + name + "，部分功能无效"), name);
        }
        // StandInServer.start loads these three, so the log may not name them anywhere.
        for (String name : List.of("PlaceholderAPI", "PlayerPoints", "NBTAPI")) {
            assertTrue(console.stream().noneMatch(line -> line.contains(name)), name);
        }
    }

    @Test
    void nbtRenamesTheItemInHandAndGivesItsModifiers() {
        Player player = TestServer.join("nbt", 0);
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give nbt DIAMOND_SWORD");
        player.performCommand("yeqilib nbt");
        ItemStack hand = player.getInventory().getItemInMainHand();
        assertEquals(Material.DIAMOND_SWORD, hand.getType());
        assertEquals("测试物品", hand.getItemMeta().getDisplayName());
        assertEquals(1, new NBTItem(hand).getInteger("yeqisb"));
        assertEquals(100.0, new ItemNBTEditor(hand).getAttribute(Attribute.GENERIC_ATTACK_SPEED, "666"));
        // The command must send the attack-speed value back as its only message.
        assertEquals(List.of("100.0"), player.messages);
    }

    @Test
    void testPlacesGrassAtTheFeetAndAbove() {
        TestServer.join("test", 20).performCommand("yeqilib test");
        // The player joined at x 20, so these are the block at its feet and the block above it.
        assertEquals(Material.GRASS_BLOCK, world.getBlockAt(20, 64, 0).getType());
        assertEquals(Material.GRASS_BLOCK, world.getBlockAt(20, 65, 0).getType());
    }

    @Test
    void anyOtherWordLaysThreeGrassBlocks() {
        Player player = TestServer.join("hello", 40);
        player.performCommand("yeqilib hello");
        assertEquals(List.of("aaa", "3aba"), player.messages);
        // With the player at x 40, the row sits one block east and one block up, at z 1 to 3.
        for (int z = 1; z <= 3; z++) {
            assertEquals(Material.GRASS_BLOCK, world.getBlockAt(41, 65, z).getType());
        }
    }

    @Test
    void selectedCornersAreCopiedByBuild() {
        Player player = TestServer.join("builder", 60);
        world.getBlockAt(80, 64, 0).setType(Material.STONE);
        world.getBlockAt(81, 65, 1).setType(Material.DIRT);
        click(player, Action.LEFT_CLICK_BLOCK, 80, 64, 0);
        assertEquals(List.of(), player.messages, "an empty hand selects nothing");
        ItemNBTEditor wand = new ItemNBTEditor(new ItemStack(Material.STICK));
        // The PointsSel boolean tag is what turns this plain stick into the selection tool.
        wand.setBoolean("PointsSel", true);
        player.getInventory().setItemInMainHand(wand.getItem());
        click(player, Action.LEFT_CLICK_BLOCK, 80, 64, 0);
        click(player, Action.RIGHT_CLICK_BLOCK, 81, 65, 1);
        assertEquals(List.of("§c你选择了第一个点", "§c你选择了第二个点"), player.messages);

        player.performCommand("yeqilib build");
        // The test lets two scheduler ticks pass before checking, so build may do its work in
        // scheduled tasks.
        StandInServer.tick(2);
        // The first corner (80,64,0) lands at the player's feet (60,64,0), and (81,65,1) follows
        // at (61,65,1).
        assertEquals(Material.STONE, world.getBlockAt(60, 64, 0).getType());
        assertEquals(Material.DIRT, world.getBlockAt(61, 65, 1).getType());
    }

    static void click(Player player, Action action, int x, int y, int z) {
        // Fires the main-hand event through the plugin manager, so the plugin's listeners see it
        // as a real click.
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, action, world.getBlockAt(x, y, z), EquipmentSlot.HAND));
    }
}
