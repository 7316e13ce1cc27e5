package yeqi.tools.yeqilib;

import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;

/**
 * 测试用：像启动命令一样，在替身服务端中按 plugin.yml 启动一次插件；用到服务端的测试继承此类
 */
public class TestServer {
    @BeforeAll
    public static void start() throws Exception {
        // Skipped when YeqiLib.plugin is already set, so later test classes reuse the running
        // server.
        if (YeqiLib.plugin == null) {
            StandInServer.start(Files.createTempDirectory("yeqilib").toFile());
        }
    }

    /**
     * 在 (x, 64, 0) 加入一名在线玩家，各测试的方块互不重叠
     */
    public static Player join(String name, int x) {
        Player player = new Player(name, new Location(StandInServer.world, x, 64, 0));
        StandInServer.players.add(player);
        return player;
    }
}
