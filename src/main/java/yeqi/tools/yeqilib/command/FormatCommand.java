/*
 * Parses text of the form "[type]command" into a run mode and command text, then executes it on
 * behalf of the player stored in the player field. The constructor and runCommand both parse
 * strCommand, so edits to that field take effect at the next run. player must be assigned before
 * runCommand is called; runCommand substitutes placeholders, passes the text through
 * Processing.getVerCommand and then dispatches by mode.
 */
package yeqi.tools.yeqilib.command;

import hook.PlaceholderAPIHook;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import yeqi.tools.yeqilib.YeqiLib;
import yeqi.tools.yeqilib.message.Sender;

/**
 * 格式化的指令类 [type]command
 */
public class FormatCommand {
    public FormatCommand(String strCommand){
        this.strCommand = strCommand;
        action = getCommandAction(strCommand);
        command = getCommand(strCommand);
    }
    /**
     * 自动识别命令格式并运行 command 变量 ，若执行失败，返回false
     */
    public boolean runCommand(){
        // Re-parsing here discards any substitution made by an earlier run, so each run starts
        // from the source text.
        action = getCommandAction(strCommand);
        command = getCommand(strCommand);

        if(PlaceholderAPIHook.isLoad){
            command = PlaceholderAPIHook.getPlaceholder(player , command);
        }

        if(player == null | command == null){
            return false;
        }

        command = Processing.getVerCommand(command , player);
        // For SELF, CONSOLE and ADMIN, true only means the command was scheduled: an async task
        // hands it back to the main thread. The lambda reads the player and command fields when it
        // runs, so a later runCommand before then changes what executes.
        switch (action){
            case SELF -> {
                new BukkitRunnable(){
                    public void run() {
                        Bukkit.getScheduler().runTask(YeqiLib.plugin,() -> {
                            player.performCommand(command);
                        });
                    }
                }.runTaskAsynchronously(YeqiLib.plugin);
            }
            case CONSOLE -> {
                new BukkitRunnable(){
                    public void run() {
                        Bukkit.getScheduler().runTask(YeqiLib.plugin,() -> {
                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(),command);
                        });
                    }
                }.runTaskAsynchronously(YeqiLib.plugin);
            }
            case TELL -> {
                // TELL sends the command text as a chat message to every player instead of running
                // it.
                new Sender(YeqiLib.plugin).sendToAllPlayer(command);
            }
            case ADMIN -> {
                if(player.isOp()){
                    new BukkitRunnable(){
                        public void run() {
                            Bukkit.getScheduler().runTask(YeqiLib.plugin,() -> {
                                player.performCommand(command);
                            });
                        }
                    }.runTaskAsynchronously(YeqiLib.plugin);
                }
                else{
                    new BukkitRunnable(){
                        public void run() {
                            Bukkit.getScheduler().runTask(YeqiLib.plugin,() -> {
                                // OP is granted only for the duration of the command
                                try{
                                    player.setOp(true);
                                    player.performCommand(command);
                                }
                                finally {
                                    player.setOp(false);
                                }
                            });
                        }
                    }.runTaskAsynchronously(YeqiLib.plugin);
                }
            }
            case UNDEFINED -> {
                return false;
            }
        }
        return true;
    }

    /**
     * 获得 strCommand 中的类型([type]) 并转为枚举 CommandAction
     * @return 枚举 CommandAction
     */
    public CommandAction getCommandAction(String strCommand){
        String strAction = "";
        // Every '[' is skipped and other characters are kept until the first ']'. "[console]say
        // hi" gives "console", so CONSOLE; text before the bracket is kept too, so "x[self]" gives
        // "xself", which is UNDEFINED.
        for(char c : strCommand.toCharArray()){
            if(c != '['){
                if(c == ']'){
                    break;
                }
                strAction = strAction + c;
            }
        }
        return CommandAction.fromString(strAction);
    }

    /**
     * 获取 strCommand 中的命令 (即 ']' 后的文本)
     * @return 移除类型后的文本(即: command)
     */
    public String getCommand(String strCommand){
        boolean flag = false;
        String returnCommand = "";
        // Returns everything after the first ']', with later ']' characters included: "[tell]a]b"
        // gives "a]b". Without any ']' the result is empty.
        for(char c : strCommand.toCharArray()){
            if(c == ']' & !flag){
                flag = true;
            }
            else if(flag){
                returnCommand = returnCommand + c;
            }
        }
        return returnCommand;
    }

    public CommandAction action; // 类型
    public String command; // 命令
    public Player player; // 执行命令的玩家
    public String strCommand; //源命令文本( [xxx]command )
}
