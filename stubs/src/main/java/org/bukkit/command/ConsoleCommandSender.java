package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * 替身（stand-in）：服务端控制台。收到的每条消息都会打印，并按顺序记下
 */
public class ConsoleCommandSender implements CommandSender {
    public final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    @Override
    public boolean isOp() {
        return true;
    }
}
