/*
 * Tests InventoryBasic: mapping a 1-based row and column to a slot index, setting and reading a
 * slot, both hands and the four armour pieces, and hasItem finding an item by material, stack,
 * name, or name with lore.
 */
package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.inventory.InventoryBasic;
import yeqi.tools.yeqilib.item.ItemEditor;

class InventoryBasicTest {
    @Test
    void rowAndColumnToSlot() {
        // Rows 1–4 and columns 1–9 are valid: (4,9) gives (4−1)·9+(9−1) = 35, and row 0 or 5, or
        // column 0 or 10, gives −1.
        assertEquals(0, InventoryBasic.loctionToIndex(1, 1));
        assertEquals(35, InventoryBasic.loctionToIndex(4, 9));
        assertEquals(-1, InventoryBasic.loctionToIndex(0, 1));
        assertEquals(-1, InventoryBasic.loctionToIndex(5, 1));
        assertEquals(-1, InventoryBasic.loctionToIndex(1, 0));
        assertEquals(-1, InventoryBasic.loctionToIndex(1, 10));
    }

    @Test
    void slotsHandsAndArmourAreSetAndRead() {
        Player player = TestServer.join("armour", 600);
        // Each item gets a distinct amount from 1 to 7, and assertSame checks that each getter
        // returns that very object.
        ItemStack[] items = new ItemStack[7];
        for (int i = 0; i < items.length; i++) {
            items[i] = new ItemStack(Material.DIAMOND, i + 1);
        }
        InventoryBasic.setItemStack(player, 8, items[0]);
        InventoryBasic.setItemStackInHand(player, items[1]);
        InventoryBasic.setItemStackInOffHand(player, items[2]);
        InventoryBasic.setHelmet(player, items[3]);
        InventoryBasic.setChestplate(player, items[4]);
        InventoryBasic.setLeggings(player, items[5]);
        InventoryBasic.setBoots(player, items[6]);
        assertSame(items[0], InventoryBasic.getItemStack(player, 8));
        assertSame(items[1], InventoryBasic.getItemStackInHand(player));
        assertSame(items[2], InventoryBasic.getItemStackInOffHand(player));
        assertSame(items[3], InventoryBasic.getHelmet(player));
        assertSame(items[4], InventoryBasic.getChestplate(player));
        assertSame(items[5], InventoryBasic.getLeggings(player));
        assertSame(items[6], InventoryBasic.getBoots(player));
    }

    @Test
    void itemsAreFoundPastEmptySlots() {
        Player player = TestServer.join("find", 610);
        ItemEditor named = new ItemEditor(new ItemStack(Material.DIAMOND));
        named.setDisplay("钻石");
        named.setLore(List.of("闪亮"));
        // Slots 0 and 1 stay empty, so the search must skip them. Slot 2 holds a plain diamond and
        // slot 3 the named one.
        player.getInventory().setItem(2, new ItemStack(Material.DIAMOND));
        player.getInventory().setItem(3, named.itemStack);
        // By material, the first diamond (slot 2) is found. By named stack, name, or name plus
        // lore, only slot 3 matches. An absent material or wrong lore gives −1.
        assertEquals(2, InventoryBasic.hasItem(player, Material.DIAMOND));
        assertEquals(3, InventoryBasic.hasItem(player, named.itemStack));
        assertEquals(3, InventoryBasic.hasItem(player, "钻石"));
        assertEquals(3, InventoryBasic.hasItem(player, "钻石", List.of("闪亮")));
        assertEquals(-1, InventoryBasic.hasItem(player, Material.APPLE));
        assertEquals(-1, InventoryBasic.hasItem(player, "钻石", List.of("暗淡")));
    }
}
