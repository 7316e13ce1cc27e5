package yeqi.tools.yeqilib.protocol;

import com.comphenix.protocol.events.PacketContainer;

import hook.ProtocolLibHook;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.entity.Player;

/**
 * 提供一些与数据包有关的便捷方法
 *
 * @see PacketContainer
 */
public class PacketController {
    /**
     * 向指定玩家发送指定数据包，未加载ProtocolLib或参数为null时不发送
     *
     * @param p         要发送给谁
     * @param container 你的数据包
     * @throws InvocationTargetException 发送数据包失败时抛出
     * @see PacketContainer
     */
    public static void sendPacket(Player p, PacketContainer container) throws InvocationTargetException {
        // Does nothing, without any error, when ProtocolLib is not loaded or either argument is
        // null. Only the send itself can throw.
        if (ProtocolLibHook.isLoad) {
            if (p != null && container != null) {
                ProtocolLibHook.pm.sendServerPacket(p, container);
            }
        }
    }
}
