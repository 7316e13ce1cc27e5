/*
 * Handles the yeqilib command as a set of manual checks, choosing a branch by its first argument.
 * "nbt" edits the held item through ItemNBTEditor. "build" copies the region selected by
 * PointsSelListener and places it at the player. "test" places a hand-made two-block Building. Any
 * other argument runs a buildFormat demonstration.
 */
package yeqi.tools.yeqilib;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.jetbrains.annotations.NotNull;

import yeqi.tools.yeqilib.build.PointsSelListener;
import yeqi.tools.yeqilib.build.abs.Building;
import yeqi.tools.yeqilib.build.abs.BuildingBlock;
import yeqi.tools.yeqilib.item.ItemNBTEditor;

public class TestCMD implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // With no arguments the command does nothing and returns true, so Bukkit shows no usage
        // message.
        if(args.length == 0) return true;
        if(args[0].equalsIgnoreCase("nbt")){
            Player player = (Player) sender;
            ItemStack itemStack = player.getInventory().getItemInMainHand();
            ItemNBTEditor inbt = new ItemNBTEditor(itemStack);
            inbt.setDisplay("测试物品");
            inbt.setInteger("yeqisb", 1);
            // Both attributes use the same name "666" with different operations; the message below
            // reads the damage value back under that name.
            inbt.setAttribute(Attribute.GENERIC_ATTACK_DAMAGE, 100D, "666", AttributeModifier.Operation.ADD_SCALAR, EquipmentSlot.HAND);
            inbt.setAttribute(Attribute.GENERIC_ATTACK_SPEED, 100D, "666", AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HAND);
            // The editor works on its own item, so the edited result must be written back to the
            // main hand to take effect.
            player.getInventory().setItemInMainHand(inbt.getItem());
            player.sendMessage(inbt.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE, "666") + "");
            return true;
        }
        if(args[0].equalsIgnoreCase("build")){
            Player player = (Player) sender;
            // The asynchronous task only queues two main-thread tasks. Bukkit runs tasks queued
            // for the same tick in order, so the region is captured from loc1 and loc2 before
            // build places it.
            new BukkitRunnable(){
                @Override
                public void run() {

                    Bukkit.getScheduler().runTask(YeqiLib.plugin, () -> {
                        PointsSelListener.building.getBuilding(PointsSelListener.loc1, PointsSelListener.loc2);
                    });

                    Bukkit.getScheduler().runTask(YeqiLib.plugin, () -> {
                        PointsSelListener.building.build(player.getLocation(), 0);
                    });
                }
            }.runTaskAsynchronously(YeqiLib.plugin);
            return true;
        }
        // Turns the block at the player's feet into grass, then builds a column of two blocks at
        // offsets (0,0,0) and (0,1,0) from the player's location.
        if(args[0].equalsIgnoreCase("test")){
            Player player = (Player) sender;
            Block block = player.getWorld().getBlockAt(player.getLocation());
            block.setType(Material.GRASS_BLOCK);
            Building building = new Building();
            List<BuildingBlock> buildingBlockList = new ArrayList<>();
            BuildingBlock buildingBlock1 = new BuildingBlock(Material.GRASS_BLOCK, 0, 0, 0);
            BuildingBlock buildingBlock2 = new BuildingBlock(Material.GRASS_BLOCK, 0, 1, 0);
            buildingBlockList.add(buildingBlock1);
            buildingBlockList.add(buildingBlock2);
            // Replaces the block list wholesale instead of calling addBlock.
            building.blocks = buildingBlockList;
            building.build(player.getLocation(), 0);
            return true;
        }
        // Any first argument other than nbt, build or test reaches this demo.
        Player player = (Player) sender;
        Building building = new Building();
        building.addBlock(Material.GRASS_BLOCK);
        building.addBlock(Material.GRASS_BLOCK);
        building.addBlock(Material.GRASS_BLOCK);
        player.sendMessage("aaa");
        // Reports the size of building.blocks after the three addBlock calls, followed by a marker
        // text.
        player.sendMessage(building.blocks.size() + "aba");
        building.buildFormat(player.getLocation(), 1, 1, 3, player.getWorld());
        return true;
    }
}
