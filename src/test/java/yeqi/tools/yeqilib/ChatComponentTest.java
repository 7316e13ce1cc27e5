/*
 * Tests chat-component parsing: Processing.getBC splits a string on a marker character and turns
 * each marked function-key section into a component. FunctionKey also builds a single key
 * directly, here with an item for its hover.
 */
package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.hover.content.Item;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.basecomponent.FunctionKey;
import yeqi.tools.yeqilib.basecomponent.Processing;

class ChatComponentTest {
    @Test
    void functionKeysBecomeComponentsWithClickAndHover() {
        // The key between the two # marks sets the visible text with display, a click running
        // /warp shop with ceac 5 and ceacv, and a text hover with heac 1 and heacv, as the asserts
        // below check.
        BaseComponent[] bc = Processing.getBC("&7Go #name:a;display:&a[Shop];ceac:5;ceacv:/warp shop;heac:1;heacv:&7Click# now", '#');
        assertEquals("Go [Shop] now", BaseComponent.toPlainText(bc));
        List<BaseComponent> clickable = Arrays.stream(bc).filter(c -> c.getClickEvent() != null).toList();
        assertEquals(1, clickable.size());
        BaseComponent shop = clickable.get(0);
        assertEquals("[Shop]", shop.toPlainText());
        assertEquals(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/warp shop"), shop.getClickEvent());
        assertEquals(HoverEvent.Action.SHOW_TEXT, shop.getHoverEvent().getAction());
        Object hoverText = ((Text) shop.getHoverEvent().getContents().get(0)).getValue();
        assertEquals("Click", BaseComponent.toPlainText((BaseComponent[]) hoverText));
    }

    @Test
    void aKeyMadeWithAnItemShowsThatItem() {
        HoverEvent hover = new FunctionKey("name:i;display:[剑];heac:2", new ItemStack(Material.DIAMOND_SWORD, 2)).getBaseComponet()[0].getHoverEvent();
        assertEquals(HoverEvent.Action.SHOW_ITEM, hover.getAction());
        assertEquals(new Item("minecraft:diamond_sword", 2, null), hover.getContents().get(0));
    }

    @Test
    void aDoubledSignStandsForTheSign() {
        // A doubled marker gives one literal marker, so "50## off" prints as "50# off".
        assertEquals("50# off", BaseComponent.toPlainText(Processing.getBC("50## off", '#')));
    }
}
