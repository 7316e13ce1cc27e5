/*
 * One step of a button's behaviour, fired for a given click type. execute performs the step chosen
 * by actionType, using value as its argument, and returns a code that Button.goAction uses to
 * continue, skip, message or stop. add holds the messages or the skip count.
 */
package yeqi.tools.yeqilib.gui.basic;

import hook.PlayerPointsHook;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

import yeqi.tools.yeqilib.command.FormatCommandGroup;
import yeqi.tools.yeqilib.command.Processing;

public class ButtonAction {
    public ClickType clickType;
    public ButtonType actionType;
    public List<String> value;

    public List<String> permission = new ArrayList<>();
    public List<String> noPerMsg = new ArrayList<>();
    public List<String> add = new ArrayList<>();

    public ButtonAction(ClickType clickType, ButtonType actionType, List<String> value) {
        this.clickType = clickType;
        this.actionType = actionType;
        this.value = value;
    }

    public int execute(Player player) {
        switch (this.actionType) {
            case HASPOINTS:
                // When the PlayerPoints hook is not loaded, point steps stop the action list
                // silently.
                if(!PlayerPointsHook.isLoad) return -1;
                // value.get(0) must parse as an integer; otherwise NumberFormatException escapes
                // to the click handler.
                boolean flag = PlayerPointsHook.hasPoints(player.getUniqueId(), Integer.parseInt(this.value.get(0)));
                if (flag) {
                    return 1;
                }
                return -2;
            case OPEN:
                // Opening a found menu stops the remaining actions; an unknown id returns 0 and
                // the list carries on.
                for (BasicMenu basicMenu : BasicMenuListener.menu) {
                    int menu_ID = Integer.parseInt(this.value.get(0));
                    if (basicMenu.menu_ID == menu_ID) {
                        basicMenu.open(player);
                        return -1;
                    }
                }
                return 0;
            case TAKEPOINTS:
                if(!PlayerPointsHook.isLoad) return -1;
                // Success returns 1 and the list goes on; failure returns -2, so add is sent and
                // the list stops.
                boolean taken = PlayerPointsHook.takePoints(player.getUniqueId(), Integer.parseInt(this.value.get(0)));
                if (taken) {
                    return 1;
                }
                return -2;
            case PASS:
                return 2;
            case COMMAND:
                // Returns 1, so any add messages are sent after the commands run.
                FormatCommandGroup fcp = new FormatCommandGroup("fun",this.value);
                Processing.runFormatCommandGroup(player,fcp);
                return 1;
            case STOP:
                return -1;
            case CLOSE:
                player.closeInventory();
                return -1;
            case UNKNOW:
                return 0;
        }
        return -2;
    }

    public List<String> hasPermission(Player player) {
        List<String> returnList = new ArrayList<>();
        for (String s : this.permission) {
            if (!player.hasPermission(s)) {
                returnList.add(s);
            }
        }
        return returnList;
    }
}
