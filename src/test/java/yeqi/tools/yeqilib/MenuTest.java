/*
 * Tests BasicMenu clicks end to end. A one-button menu is registered and opened, click events go
 * through the plugin manager, and results are read from the player's messages, open title and
 * points balance. Covers command and close actions, stop, permissions, cooldown, points, pass and
 * open.
 */
package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hook.PlayerPointsHook;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.gui.basic.BasicMenu;
import yeqi.tools.yeqilib.gui.basic.Button;
import yeqi.tools.yeqilib.gui.basic.ButtonAction;
import yeqi.tools.yeqilib.gui.basic.ButtonType;

class MenuTest extends TestServer {
    /**
     * Each openMenu call registers under the next id, starting at 100.
     */
    static int nextId = 100;

    /**
     * 注册一个 0 号格有按钮的菜单，为玩家打开
     */
    static BasicMenu openMenu(Player player, ButtonAction... actions) {
        BasicMenu menu = new BasicMenu(nextId++, "&a商店", 1);
        Button button = new Button(0, new ItemStack(Material.DIAMOND));
        for (ButtonAction action : actions) {
            button.addAction(action);
        }
        menu.addButton(button);
        menu.registerMenu();
        menu.open(player);
        // Two ticks let the opening land before the caller checks the open inventory.
        StandInServer.tick(2);
        return menu;
    }

    static ButtonAction action(ButtonType type, String... value) {
        // Actions built here answer left clicks only.
        return new ButtonAction(ClickType.LEFT, type, List.of(value));
    }

    static InventoryClickEvent click(Player player, ClickType clickType) {
        return click(player, 0, clickType);
    }

    static InventoryClickEvent click(Player player, int rawSlot, ClickType clickType) {
        InventoryClickEvent event = new InventoryClickEvent(player, rawSlot, clickType);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void aClickInAnOpenMenuRunsTheButtonsActions() {
        Player player = TestServer.join("menu", 200);
        BasicMenu menu = openMenu(player, action(ButtonType.COMMAND, "[self]yeqilib test"), action(ButtonType.CLOSE));
        assertEquals(menu.title, player.getOpenInventory().getTitle());
        assertEquals(Material.DIAMOND, player.getOpenInventory().getTopInventory().getItem(0).getType());
        // The menu has 9 slots and the player's main inventory 27 more, so raw slot 9+27 is the
        // player's hotbar slot 0. The click is cancelled but runs no button.
        assertTrue(click(player, 9 + 27, ClickType.LEFT).isCancelled());
        assertEquals(menu.title, player.getOpenInventory().getTitle(), "a click in the player's own hotbar slot 0 is no button");

        assertTrue(click(player, ClickType.LEFT).isCancelled());
        // CLOSE leaves the player in the default crafting view. After two more ticks, grass at
        // 200,64,0 shows the [self] command ran.
        assertEquals("Crafting", player.getOpenInventory().getTitle());
        StandInServer.tick(2);
        assertEquals(Material.GRASS_BLOCK, StandInServer.world.getBlockAt(200, 64, 0).getType());
        // With no menu open, the click is not cancelled.
        assertFalse(click(player, ClickType.LEFT).isCancelled(), "no menu is open");
    }

    @Test
    void stopStopsAndOtherClickTypesRunNothing() {
        Player player = TestServer.join("stop", 210);
        BasicMenu menu = openMenu(player, action(ButtonType.STOP), action(ButtonType.CLOSE));
        // The right click matches no action but is still cancelled. The later left click meets
        // STOP first, so CLOSE never runs and the menu stays open.
        assertTrue(click(player, ClickType.RIGHT).isCancelled());
        StandInServer.tick(2);
        click(player, ClickType.LEFT);
        assertEquals(menu.title, player.getOpenInventory().getTitle());
    }

    @Test
    void buttonAndActionPermissions() {
        Player player = TestServer.join("perm", 220);
        ButtonAction close = action(ButtonType.CLOSE);
        close.permission.add("shop.close");
        close.noPerMsg.add("&c不能关闭");
        BasicMenu menu = openMenu(player, close, action(ButtonType.COMMAND, "[tell]ran"));
        Button button = menu.getButton(0);
        button.permission.add("shop.use");
        button.noPerMsg.add("&c没有权限");

        // Without shop.use, the button sends its own message and runs nothing. With it, CLOSE
        // still lacks shop.close, so it sends its message and is skipped, while the command after
        // it runs and the menu stays open.
        click(player, ClickType.LEFT);
        assertEquals(List.of("§c没有权限"), player.messages);
        player.messages.clear();
        player.permissions.add("shop.use");
        click(player, ClickType.LEFT);
        assertEquals(List.of("§c不能关闭", "ran"), player.messages);
        assertEquals(menu.title, player.getOpenInventory().getTitle());
    }

    @Test
    void aButtonInCooldownRunsNothingUntilItHasTickedAway() {
        Player player = TestServer.join("cooldown", 230);
        // A 1-second cooldown is 20 ticks. The click after 10 ticks is refused with the cooldown
        // message; the one after 24 ticks in total runs again.
        openMenu(player, action(ButtonType.COMMAND, "[tell]ran")).getButton(0).cooldown = 1F;
        click(player, ClickType.LEFT);
        StandInServer.tick(10);
        click(player, ClickType.LEFT);
        StandInServer.tick(14);
        click(player, ClickType.LEFT);
        assertEquals(List.of("ran", "§c这个按钮正在冷却中", "ran"), player.messages);
    }

    @Test
    void pointsAreCheckedThenTaken() {
        Player player = TestServer.join("points", 240);
        ButtonAction has = action(ButtonType.HASPOINTS, "5");
        has.add.add("&e检查点券");
        ButtonAction take = action(ButtonType.TAKEPOINTS, "10");
        take.add.add("&e扣除点券");
        openMenu(player, has, take, action(ButtonType.COMMAND, "[tell]bought"));

        // Each click first sends the HASPOINTS message. With 0 points it stops there. With 7,
        // taking 10 fails and the balance stays 7. With 15, 10 is taken, leaving 5, and the
        // command runs.
        click(player, ClickType.LEFT);
        PlayerPointsHook.ppAPI.give(player.getUniqueId(), 7);
        StandInServer.tick(2);
        click(player, ClickType.LEFT);
        assertEquals(7, PlayerPointsHook.ppAPI.look(player.getUniqueId()), "too few points take nothing");
        PlayerPointsHook.ppAPI.give(player.getUniqueId(), 8);
        StandInServer.tick(2);
        click(player, ClickType.LEFT);
        assertEquals(5, PlayerPointsHook.ppAPI.look(player.getUniqueId()));
        assertEquals(List.of("§e检查点券", "§e检查点券", "§e扣除点券", "§e检查点券", "§e扣除点券", "bought"), player.messages);
    }

    @Test
    void passSkipsStopStopsAndOpenOpensTheMenuOfThatId() {
        Player player = TestServer.join("pass", 250);
        BasicMenu other = openMenu(TestServer.join("other", 260));
        ButtonAction pass = action(ButtonType.PASS);
        pass.add.add("1");
        // PASS with 1 skips the next action, so "skipped" is never told. OPEN then switches to the
        // other menu by its id, and the action after it does not run.
        openMenu(player, pass, action(ButtonType.COMMAND, "[tell]skipped"), action(ButtonType.COMMAND, "[tell]after"),
                action(ButtonType.OPEN, other.menu_ID + ""), action(ButtonType.COMMAND, "[tell]never"));
        click(player, ClickType.LEFT);
        StandInServer.tick(2);
        assertEquals(List.of("after"), player.messages);
        assertEquals(other.title, player.getOpenInventory().getTitle());
    }
}
