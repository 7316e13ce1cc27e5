/*
 * Records two corner points from block clicks made while holding an item tagged "PointsSel": a
 * left click sets the first corner, a right click sets the second, and the player gets a chat
 * confirmation. The corners and the shared Building are static, so there is one selection for the
 * whole server and any player's click overwrites it.
 */
package yeqi.tools.yeqilib.build;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

import yeqi.tools.yeqilib.YeqiLib;
import yeqi.tools.yeqilib.build.abs.Building;
import yeqi.tools.yeqilib.item.ItemNBTEditor;
import yeqi.tools.yeqilib.message.Sender;

public class PointsSelListener implements Listener {
    /**
     * Both start null and stay null until the matching click happens.
     */
    public static Location loc1,loc2;
    public static Building building = new Building();

    @EventHandler
    public static void selPointsEvent(PlayerInteractEvent e){
        // Only main-hand events are handled, so a click that also fires for the off hand is
        // processed once.
        if (e.getHand() == EquipmentSlot.HAND) {
            if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
                ItemStack itemStack = e.getPlayer().getInventory().getItemInMainHand();
                ItemNBTEditor inbt = new ItemNBTEditor(itemStack);
                // An empty hand returns before the tag lookup.
                if(inbt.getItem().getType() == Material.AIR){return;}
                if(inbt.hasKey("PointsSel")){
                    Block block = e.getClickedBlock();
                    loc1 = block.getLocation();
                    new Sender(YeqiLib.plugin).sendToPlayer(e.getPlayer(), "&c你选择了第一个点");
                }
            }
            if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                ItemStack itemStack = e.getPlayer().getInventory().getItemInMainHand();
                ItemNBTEditor inbt = new ItemNBTEditor(itemStack);
                if(inbt.getItem().getType() == Material.AIR){return;}

                if(inbt.hasKey("PointsSel")){
                    Block block = e.getClickedBlock();
                    loc2 = block.getLocation();
                    new Sender(YeqiLib.plugin).sendToPlayer(e.getPlayer(), "&c你选择了第二个点");
                }
            }
        }
    }
}
