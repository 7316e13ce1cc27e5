package yeqi.tools.yeqilib.command;

import org.bukkit.entity.Player;

public class Processing {
    /**
     * 替换命令中的变量 %player% 为玩家名
     * @param command 命令
     * @param player 玩家
     * @return 替换后的命令
     */
    public static String getVerCommand(String command, Player player) {
        // Every occurrence of %player% is replaced, not only the first one.
        return command.replace("%player%", player.getName());
    }

    /**
     * 让玩家按顺序执行命令组中的每条格式化命令
     * @param player 玩家
     * @param fcg 命令组
     */
    public static void runFormatCommandGroup(Player player, FormatCommandGroup fcg) {
        for (FormatCommand fc : fcg.fcList) {
            // The player is written onto each shared command before it runs, so it stays set after
            // the loop.
            fc.player = player;
            fc.runCommand();
        }
    }
}
