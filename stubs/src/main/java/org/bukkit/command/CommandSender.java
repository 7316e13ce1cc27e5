package org.bukkit.command;

/**
 * 替身（stand-in）：Bukkit 的命令发送者（玩家或控制台）
 */
public interface CommandSender {
    void sendMessage(String message);

    boolean isOp();
}
