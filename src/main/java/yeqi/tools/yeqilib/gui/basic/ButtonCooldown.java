/*
 * One pending cooldown of a player on a button slot in a menu, kept in the listener's shared list.
 */
package yeqi.tools.yeqilib.gui.basic;

import org.bukkit.entity.Player;

public class ButtonCooldown {
    public Player player;
    public BasicMenu basicMenu;
    public int index;
    public float cooldown;

    /**
     * An entry matches when its menu holds this button, the player is the same and the index is
     * the same.
     */
    public static boolean inCooldown(Player player, Button button) {
        for (ButtonCooldown buttonCooldown : BasicMenuListener.buttonCooldownList) {
            if (buttonCooldown.basicMenu.buttonList.contains(button) & buttonCooldown.player.equals(player) & buttonCooldown.index == button.index) {
                return true;
            }
        }
        return false;
    }
}
