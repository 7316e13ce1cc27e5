/*
 * Describes one chest menu: its numbered id, colored title, slot count and buttons. A menu is
 * built, filled with buttons, and then registered in the listener's shared list. After that,
 * clicks in any view with the same title are routed to hitButton, and OPEN actions can find the
 * menu by its id.
 */
package yeqi.tools.yeqilib.gui.basic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

import yeqi.tools.yeqilib.YeqiLib;
import yeqi.tools.yeqilib.message.Color;
import yeqi.tools.yeqilib.utils.MathUtil;

public class BasicMenu {
    public int menu_ID;
    public String title;
    public int size;

    public List<Button> buttonList = new ArrayList<>();

    public List<String> permission = new ArrayList<>();
    public List<String> noPerMsg = new ArrayList<>();

    public BasicMenu(int menu_ID, String title, int size) {
        this.menu_ID = menu_ID;
        // The listener matches menus by this final title, so the first registered menu with an
        // equal title gets the clicks.
        this.title = Color.toColor(title + MathUtil.addSignToInt(menu_ID, "&"));
        // Size is a row count clamped to 1..6 and turned into slots: 3 gives 27, 0 or less gives
        // 9, and 8 gives 54.
        if (size <= 0) {
            this.size = 9;
        } else if (size > 6) {
            this.size = 54;
        } else {
            this.size = size * 9;
        }
    }

    public void open(Player player) {
        // The inventory is built off the main thread and then opened back on the main thread
        // through runTask.
        new BukkitRunnable() {
            @Override
            public void run() {
                Inventory inventory = getInv(player);
                Bukkit.getScheduler().runTask(YeqiLib.plugin,()->{
                    player.openInventory(inventory);
                });
            }
        }.runTaskAsynchronously(YeqiLib.plugin);
    }

    public Inventory getInv(Player player) {
        Inventory inventory = Bukkit.createInventory(player, this.size, this.title);
        for (Button button : this.buttonList) {
            inventory.setItem(button.index, button.itemStack);
        }
        return inventory;
    }

    public void addButton(Button button) {
        buttonList.add(button);
    }

    public void registerMenu() {
        BasicMenuListener.menu.add(this);
    }

    public boolean hitButton(Player player, int index, ClickType clickType) {
        for (Button button : buttonList) {
            if (button.index == index) {
                return button.trigger(player, clickType);
            }
        }
        return false;
    }

    /**
     * Returns the permissions the player lacks; an empty list means every listed permission is
     * held.
     */
    public List<String> hasPermission(Player player) {
        List<String> returnList = new ArrayList<>();
        for (String s : this.permission) {
            if (!player.hasPermission(s)) {
                returnList.add(s);
            }
        }
        return returnList;
    }

    public String getHitCooldownMSG(Player player, int index) {
        for (Button button : this.buttonList) {
            if (button.index == index) return button.cooldownMSG;
        }
        return "&c按钮不存在";
    }

    public Button getButton(int index) {
        for (Button button : this.buttonList) {
            if (button.index == index) {
                return button;
            }
        }
        return null;
    }

    /**
     * Each button's index is overwritten with its map key, so the key decides the slot.
     */
    public void loadButtonFromMap(Map<Integer, Button> buttons) {
        for (Map.Entry<Integer, Button> entry : buttons.entrySet()) {
            Button button = entry.getValue();
            button.index = entry.getKey();
            addButton(button);
        }
    }
}
