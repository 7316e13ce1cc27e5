/*
 * Tests ItemEditor's lore line editing; display name, damage, material and amount; dropping into
 * the world; saving to and loading from YAML; and giving the item to a player's slot, hands and
 * inventory.
 */
package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.item.ItemEditor;

class ItemEditorTest extends TestServer {
    @Test
    void loreLines() {
        ItemEditor editor = new ItemEditor(new ItemStack(Material.DIAMOND_SWORD));
        assertNull(editor.getLore());
        assertFalse(editor.setLoreLine(0, "x"));
        assertFalse(editor.delLoreLine(0));
        editor.addLoreLine("a");
        editor.addLoreLineList(List.of("b", "c"));
        // Lines are 0-based. After a, b, c, index 1 becomes B, while index 3 (past the end) and −1
        // are rejected. Deleting 0 then leaves B and c.
        assertTrue(editor.setLoreLine(1, "B"));
        assertFalse(editor.setLoreLine(3, "x"));
        assertTrue(editor.delLoreLine(0));
        assertFalse(editor.delLoreLine(-1));
        assertEquals(List.of("B", "c"), editor.getLore());
    }

    @Test
    void nameDamageMaterialAmountAndDrop() {
        ItemEditor editor = new ItemEditor(new ItemStack(Material.DIAMOND_SWORD));
        editor.setDisplay("&a剑");
        editor.setDamage(7);
        editor.setMaterial(Material.STICK);
        editor.setAmount(3);
        // The display name reads back with its & code as written, not turned into §.
        assertEquals("&a剑", editor.itemStack.getItemMeta().getDisplayName());
        assertEquals(7, editor.getDamage());
        assertEquals(Material.STICK, editor.itemStack.getType());
        assertEquals(3, editor.itemStack.getAmount());
        editor.dropInWorld(TestServer.join("drop", 500).getLocation());
        assertTrue(StandInServer.world.droppedItems.contains(editor.itemStack));
    }

    @Test
    void savedToYamlAndLoadedBack() {
        ItemEditor editor = new ItemEditor(new ItemStack(Material.DIAMOND_SWORD));
        editor.setDisplay("保存");
        editor.setLore(List.of("第一行"));
        editor.saveYaml(YeqiLib.plugin, "items", "kit", "sword");
        // A second item goes under the same file and section at another key. With "missing" in
        // place of "kit", the lookup gives null.
        new ItemEditor(new ItemStack(Material.APPLE, 5)).saveYaml(YeqiLib.plugin, "items", "kit", "apple");
        assertEquals(editor.itemStack, ItemEditor.getItemFormYml(YeqiLib.plugin, "items", "kit", "sword"));
        assertEquals(new ItemStack(Material.APPLE, 5), ItemEditor.getItemFormYml(YeqiLib.plugin, "items", "kit", "apple"));
        assertNull(ItemEditor.getItemFormYml(YeqiLib.plugin, "items", "missing", "sword"));
    }

    @Test
    void givenToAPlayersSlotHandsAndInventory() {
        Player player = TestServer.join("give", 510);
        PlayerInventory inventory = player.getInventory();
        inventory.setItem(0, new ItemStack(Material.STONE));
        ItemEditor editor = new ItemEditor(new ItemStack(Material.DIAMOND));
        // Slot 0 is taken, so addPlayer puts the stack in slot 1, as the assert below shows.
        assertTrue(editor.setPlayer(5, player));
        assertTrue(editor.addPlayer(player));
        assertTrue(editor.setPlayerInOffHand(player));
        assertTrue(editor.setPlayerInHand(player));
        assertSame(editor.itemStack, inventory.getItem(5));
        assertSame(editor.itemStack, inventory.getItem(1));
        assertSame(editor.itemStack, inventory.getItemInOffHand());
        assertSame(editor.itemStack, inventory.getItemInMainHand());
        // A null player makes setPlayer return false.
        assertFalse(editor.setPlayer(5, null));
    }
}
