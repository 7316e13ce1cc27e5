package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.StandInServer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * 替身（stand-in）：在线玩家。收到的每条消息按顺序记在 messages；权限记在 permissions（OP 拥有全部权限）
 */
public class Player implements HumanEntity, CommandSender, InventoryHolder {
    public final List<String> messages = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    private final Location location;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;
    private InventoryView openInventory;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        // Messages only go into the list here; Bukkit sends them to the client.
        messages.add(message);
    }

    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean performCommand(String command) {
        return StandInServer.dispatch(this, command);
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    /**
     * 没打开界面时是玩家自己的背包
     */
    public InventoryView getOpenInventory() {
        return openInventory != null ? openInventory : new InventoryView(inventory);
    }

    public void closeInventory() {
        // Only forgets the view here; Bukkit also fires an inventory close event.
        openInventory = null;
    }
}
