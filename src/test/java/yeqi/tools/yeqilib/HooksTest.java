/*
 * Tests the fallback of PlaceholderAPIHook, the three targets of Sender, YeqiPlugin.getInstance
 * after enabling, and that PacketController.sendPacket with a null packet does not throw.
 */
package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import hook.PlaceholderAPIHook;

import java.util.List;

import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.message.Sender;
import yeqi.tools.yeqilib.plugin.YeqiPlugin;
import yeqi.tools.yeqilib.protocol.PacketController;

class HooksTest extends TestServer {
    @Test
    void placeholdersAreFilledOnlyWithPlaceholderAPI() {
        Player player = TestServer.join("papi", 900);
        assertEquals(List.of("papi", "x"), PlaceholderAPIHook.getPlaceholder(player, List.of("%player_name%", "x")));
        // isLoad is static, so finally restores it, and later tests still see PlaceholderAPI as
        // loaded even if this assert fails.
        PlaceholderAPIHook.isLoad = false;
        try {
            assertEquals("%player_name%", PlaceholderAPIHook.getPlaceholder(player, "%player_name%"));
        } finally {
            PlaceholderAPIHook.isLoad = true;
        }
    }

    @Test
    void senderReachesTheConsoleAPlayerAndEveryPlayer() {
        Player player = TestServer.join("sender", 910);
        Player other = TestServer.join("everyone", 911);
        Sender sender = new Sender(YeqiLib.plugin);
        sender.sendToLogger("&a你好");
        // The last console line carries the plugin's name prefix, and its & codes have become §.
        assertEquals("[YeqiLib] §a你好", StandInServer.console.messages.get(StandInServer.console.messages.size() - 1));
        sender.sendToPlayer(player, List.of("&b一", "&c二"));
        sender.sendToAllPlayer("全体");
        // The player gets its own two lines first, then the broadcast; the other player gets only
        // the broadcast.
        assertEquals(List.of("§b一", "§c二", "全体"), player.messages);
        assertEquals(List.of("全体"), other.messages);
    }

    @Test
    void aYeqiPluginIsReachableOnceEnabled() {
        YeqiPlugin plugin = new YeqiPlugin() {
        };
        StandInServer.enable(plugin, "Other", List.of());
        assertSame(plugin, YeqiPlugin.getInstance());
    }

    @Test
    void packetsAreNotSentWithoutProtocolLib() {
        assertDoesNotThrow(() -> PacketController.sendPacket(TestServer.join("packet", 920), null));
    }
}
