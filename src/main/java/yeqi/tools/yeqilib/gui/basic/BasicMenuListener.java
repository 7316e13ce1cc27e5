/*
 * Routes inventory clicks to registered menus and keeps per-player button cooldowns. A click in a
 * view whose title matches a menu is cancelled, checked against the cooldown list, and then passed
 * to the button. A successful trigger adds a cooldown entry, and a repeating timer counts all
 * entries down and drops the expired ones.
 */
package yeqi.tools.yeqilib.gui.basic;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

import yeqi.tools.yeqilib.YeqiLib;
import yeqi.tools.yeqilib.message.Sender;

public class BasicMenuListener implements Listener {
    public static List<ButtonCooldown> buttonCooldownList = new ArrayList<>();
    public static List<BasicMenu> menu = new ArrayList<>();

    @EventHandler
    public static void PlayerHitButton(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        for (BasicMenu basicMenu : menu) {
            // Any click in a view titled like a menu is cancelled, even on a slot without a
            // button, which returns right after.
            if (basicMenu.title.equals(player.getOpenInventory().getTitle())) {
                event.setCancelled(true);
                Button button = basicMenu.getButton(event.getRawSlot());
                if (button == null) return;
                if (ButtonCooldown.inCooldown(player, button)) {
                    new Sender(YeqiLib.plugin).sendToPlayer(player,
                            basicMenu.getHitCooldownMSG(player, event.getRawSlot()));
                    return;
                }
                boolean flag = basicMenu.hitButton(player, event.getRawSlot(), event.getClick());
                if (flag) {
                    addCooldown(basicMenu, player, button);
                }
                return;
            }
        }
    }

    /**
     * Returns false without adding anything when the player already has a cooldown on this button.
     */
    public static boolean addCooldown(BasicMenu basicMenu, Player player, Button button) {
        if (ButtonCooldown.inCooldown(player, button)) return false;
        ButtonCooldown buttonCooldown = new ButtonCooldown();
        buttonCooldown.player = player;
        buttonCooldown.index = button.index;
        buttonCooldown.cooldown = button.cooldown;
        buttonCooldown.basicMenu = basicMenu;
        buttonCooldownList.add(buttonCooldown);
        return true;
    }

    public static void goCooldown() {
        // Runs every 2 ticks, about 0.1 seconds at 20 ticks per second, so cooldown is counted in
        // seconds: 1.0 expires after roughly ten runs. A zero cooldown lasts until the next run.
        new BukkitRunnable() {
            @Override
            public void run() {
                List<ButtonCooldown> copy = new ArrayList<>();
                for (ButtonCooldown buttonCooldown : buttonCooldownList) {
                    buttonCooldown.cooldown -= 0.1;
                    if (buttonCooldown.cooldown > 0) {
                        copy.add(buttonCooldown);
                    }
                }
                // The list is replaced rather than edited in place, so nothing is removed from the
                // list while it is being iterated.
                buttonCooldownList = copy;
            }
        }.runTaskTimer(YeqiLib.plugin, 0, 2);
    }
}
