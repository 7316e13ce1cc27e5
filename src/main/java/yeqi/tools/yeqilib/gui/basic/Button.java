/*
 * Represents one menu slot with its item, an optional cooldown and a list of click actions.
 * trigger checks the button's permissions, picks the actions whose click type matches, and runs
 * them in order through goAction. There, each action's return code decides whether to continue,
 * skip ahead, message the player or stop.
 */
package yeqi.tools.yeqilib.gui.basic;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

import yeqi.tools.yeqilib.YeqiLib;
import yeqi.tools.yeqilib.message.Sender;

public class Button {
    public ItemStack itemStack;
    public int index;
    /**
     * Seconds a player must wait after a successful trigger before this button runs for them
     * again.
     */
    public float cooldown = 0.0F;
    public String cooldownMSG = "&c这个按钮正在冷却中";

    public List<ButtonAction> actionList = new ArrayList<>();

    public List<String> permission = new ArrayList<>();

    public List<String> noPerMsg = new ArrayList<>();

    public Button(int index, ItemStack itemStack) {
        this.index = index;
        this.itemStack = itemStack;
    }

    /**
     * Returns true once goAction has run, even when no action matches the click, and the listener
     * then starts the cooldown. A missing permission sends noPerMsg and returns false.
     */
    public boolean trigger(Player player,ClickType clickType) {
        //                                                          权限检测
        List<String> noPerList = hasPermission(player);
        if (noPerList.size() != 0) {
            new Sender(YeqiLib.plugin).sendToPlayer(player,this.noPerMsg);
            return false;
        }
        //                                                          检测失败
        if(player == null){
            return false;
        }
        List<ButtonAction> goActionList = getButtonActionList(clickType);
        if (goActionList == null) return false;
        goAction(player, goActionList);
        return true;
    }

    /**
     * Returns a new list in actionList order, empty when no action has this click type.
     */
    public List<ButtonAction> getButtonActionList(ClickType clickType) {
        List<ButtonAction> returnList = new ArrayList<>();

        for (ButtonAction ba : this.actionList) {
            if (ba.clickType.equals(clickType)) {
                returnList.add(ba);
            }
        }
        return returnList;
    }

    public void goAction(Player player, List<ButtonAction> goActionList) {
        for (int i = 0; i < goActionList.size(); i++) {
            ButtonAction ba = goActionList.get(i);
            //                                                          权限检测
            List<String> noPerList = ba.hasPermission(player);
            // An action the player lacks permission for sends its noPerMsg and is skipped, and the
            // loop goes on.
            if (noPerList.size() == 0) {
                //                                                          执行操作
                int code = ba.execute(player);
                // Codes: -1 stops silently, -2 sends add and stops, 1 sends add and goes on, 2
                // skips ahead, and 0 or any other code goes on silently.
                switch (code) {
                    case -1:
                        return;
                    case 2:
                        // add.get(0) is the number of following actions to skip. At i = 1 with 2,
                        // i becomes 3 and the loop's i++ resumes at 4, skipping 2 and 3. A result
                        // outside the list ends the run.
                        i = i + Integer.parseInt(ba.add.get(0));
                        if (i >= goActionList.size() | i < 0) return;
                        break;
                    case 1:
                        new Sender(YeqiLib.plugin).sendToPlayer(player,ba.add);
                        break;
                    case -2:
                        //                                                          给予提示
                        new Sender(YeqiLib.plugin).sendToPlayer(player,ba.add);
                        //                                                          停止行为
                        return;
                }
            } else {
                //                                                          给予提示
                new Sender(YeqiLib.plugin).sendToPlayer(player,ba.noPerMsg);
            }
        }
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

    public void addAction(ButtonAction action) {
        this.actionList.add(action);
    }
}
