/*
 * Lists the ways a formatted command can be carried out, and maps a type word to one of them.
 */
package yeqi.tools.yeqilib.command;

public enum CommandAction {
    /**
     * 玩家自己执行
     */
    SELF,
    /**
     * 将命令文本作为消息发送给所有玩家
     */
    TELL,
    /**
     * 玩家以OP执行
     */
    ADMIN,
    /**
     * 控制台执行
     */
    CONSOLE,
    /**
     * 未定义的命令类型
     */
    UNDEFINED;

    /**
     * Matching ignores case. Any other word, including an empty one, gives UNDEFINED, and a null
     * argument throws.
     */
    public static CommandAction fromString(String strAction) {
        if(strAction.equalsIgnoreCase("self")) {
            return SELF;
        }
        else if(strAction.equalsIgnoreCase("admin")) {
            return ADMIN;
        }
        else if(strAction.equalsIgnoreCase("console")) {
            return CONSOLE;
        }
        else if(strAction.equalsIgnoreCase("tell")) {
            return TELL;
        }
        else {
            return UNDEFINED;
        }
    }
}
