/*
 * Tests ItemNBTEditor by writing to a sword and reading through a new editor wrapped around
 * getItem, so each check covers the built item rather than the writer's own state. Covers typed
 * keys, hide flags and unbreakable, custom spaces, attributes, attack reach, enchantments, and
 * rebuilding an equal item from its JSON or Base64 string.
 */
package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.item.ItemNBTEditor;

class ItemNBTEditorTest {
    static ItemNBTEditor sword() {
        return new ItemNBTEditor(new ItemStack(Material.DIAMOND_SWORD));
    }

    @Test
    void typedKeysAreReadBackFromTheEditedItem() {
        ItemNBTEditor editor = sword();
        editor.setString("s", "值");
        editor.setInteger("i", 3);
        editor.setDouble("d", 1.5);
        editor.setFloat("f", 2.5F);
        editor.setBoolean("b", true);
        editor.setItemStack("item", new ItemStack(Material.APPLE, 2));
        // These read back below through the keys HideFlags and Unbreakable, like any int and
        // boolean key.
        editor.setHideFlags(63);
        editor.setUnbreakable(true);
        ItemNBTEditor read = new ItemNBTEditor(editor.getItem());
        assertEquals("值", read.getString("s"));
        assertEquals(3, read.getInteger("i"));
        assertEquals(1.5, read.getDouble("d"));
        assertEquals(2.5, read.getFloat("f"));
        assertTrue(read.getBoolean("b"));
        assertEquals(new ItemStack(Material.APPLE, 2), read.getItemStack("item"));
        assertEquals(63, read.getInteger("HideFlags"));
        assertTrue(read.getBoolean("Unbreakable"));

        // getKeyToString reads the key as the named type and formats it. A type that doesn't
        // match, such as long for an int, or a removed key returns the given default.
        assertEquals("3", read.getKeyToString("i", "int", "无"));
        assertEquals("1.5", read.getKeyToString("d", "double", "无"));
        assertEquals("2.5", read.getKeyToString("f", "float", "无"));
        assertEquals("值", read.getKeyToString("s", "string", "无"));
        assertEquals("无", read.getKeyToString("i", "long", "无"));
        read.removeKey("i");
        assertFalse(read.hasKey("i"));
        assertEquals("无", read.getKeyToString("i", "int", "无"));
    }

    @Test
    void customSpaceHoldsItsOwnTypedValues() {
        ItemNBTEditor editor = sword();
        editor.addCustomSpace("space");
        editor.setCustomSpaceString("space", "s", "值");
        editor.setCustomSpaceInt("space", "i", 4);
        editor.setCustomSpaceDouble("space", "d", 0.5);
        editor.setCustomSpaceFloat("space", "f", 1.5F);
        editor.setCustomSpaceBool("space", "b", true);
        editor.setCustomSpaceItem("space", "item", new ItemStack(Material.STONE));
        ItemNBTEditor read = new ItemNBTEditor(editor.getItem());
        assertEquals("值", read.getCustomSpaceString("space", "s"));
        assertEquals(4, read.getCustomSpaceInt("space", "i"));
        assertEquals(0.5, read.getCustomSpaceDouble("space", "d"));
        assertEquals(1.5F, read.getCustomSpaceFloat("space", "f"));
        assertTrue(read.getCustomSpaceBool("space", "b"));
        assertEquals(new ItemStack(Material.STONE), read.getCustomSpaceItem("space", "item"));
        // Keys written in a custom space do not show up as top-level keys.
        assertFalse(read.hasKey("i"), "custom space keys stay in their space");

        ItemNBTEditor fresh = sword();
        // Reading from a space never added gives an empty string, and writing to one creates it.
        assertEquals("", fresh.getCustomSpaceString("never", "s"));
        fresh.setCustomSpaceInt("never", "i", 2);
        assertEquals(2, new ItemNBTEditor(fresh.getItem()).getCustomSpaceInt("never", "i"), "a space not added first is made");
    }

    @Test
    void attributesReachAndEnchantments() {
        ItemNBTEditor editor = sword();
        // Before any modifier exists, getAttribute returns −1.
        assertEquals(-1, editor.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE, "a"));
        editor.setAttribute(Attribute.GENERIC_ATTACK_DAMAGE, 2, "a", AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HAND);
        editor.setAttribute(Attribute.GENERIC_ATTACK_DAMAGE, 3, "A", AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HAND);
        editor.setAttribute(Attribute.GENERIC_ATTACK_DAMAGE, 5, "b", AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HAND);
        // After modifiers named a, A and b with amounts 2, 3 and 5, the lookup for a gives 5.
        // Attack speed, which has none of them, gives 0.
        assertEquals(5, editor.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE, "a"));
        assertEquals(0, editor.getAttribute(Attribute.GENERIC_ATTACK_SPEED, "a"));

        // Attack reach reads 0 until set; the set value then survives into the rebuilt item.
        assertEquals(0, editor.getAttackReach());
        editor.setAttackReach(4.5F);
        assertEquals(4.5F, new ItemNBTEditor(editor.getItem()).getAttackReach());

        editor.setEnchantments("DAMAGE_ALL", 3, false);
        assertEquals(3, editor.getEnchantmentsLevel("DAMAGE_ALL"));
        // An enchantment the item does not have reports level 0.
        assertEquals(0, editor.getEnchantmentsLevel("DURABILITY"));
    }

    @Test
    void jsonAndBase64GiveBackAnEqualItem() {
        ItemNBTEditor editor = sword();
        editor.setDisplay("&6传说");
        editor.setLore(List.of("第一行", "第二行"));
        editor.setInteger("level", 9);
        editor.setEnchantments("DAMAGE_ALL", 2, false);
        editor.setAttribute(Attribute.GENERIC_ATTACK_SPEED, 1.5, "fast", AttributeModifier.Operation.ADD_SCALAR, EquipmentSlot.HAND);
        ItemStack item = editor.getItem();

        ItemNBTEditor fromJson = new ItemNBTEditor(new ItemStack(Material.STONE));
        // Each string is loaded into an editor that began as stone, so equality shows the whole
        // sword, meta included, came from the string.
        fromJson.getItemFromItemString(editor.getItemString());
        assertEquals(item, fromJson.itemStack);
        ItemNBTEditor fromBase64 = new ItemNBTEditor(new ItemStack(Material.STONE));
        fromBase64.getItemFromBase64(editor.getBase64());
        assertEquals(item, fromBase64.itemStack);
        // The edited item must differ from a plain sword, or the equality checks above would prove
        // nothing.
        assertNotEquals(new ItemStack(Material.DIAMOND_SWORD), item);
    }
}
