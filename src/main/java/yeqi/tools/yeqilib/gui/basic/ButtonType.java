/*
 * Lists the kinds of step a ButtonAction can perform and maps configuration strings to them.
 */
package yeqi.tools.yeqilib.gui.basic;

public enum ButtonType {
    //                                                  指令
    COMMAND,
    //                                                  检测是否有足够点券
    HASPOINTS,
    //                                                  停止执行
    STOP,
    //                                                  放行
    PASS,
    //                                                  尝试拿走点券
    TAKEPOINTS,
    //                                                  关闭界面
    CLOSE,
    //                                                  打开另一个界面
    OPEN,
    //                                                  未知
    UNKNOW;

    /**
     * Matches the names case-insensitively, so "Command" and "COMMAND" both give COMMAND. Any
     * other text gives UNKNOW, which execute treats as a silent step that returns 0. strType must
     * not be null.
     */
    public static ButtonType fromString(String strType) {
        if (strType.equalsIgnoreCase("command")) {
            return ButtonType.COMMAND;
        }
        if (strType.equalsIgnoreCase("close")) {
            return ButtonType.CLOSE;
        }
        if (strType.equalsIgnoreCase("open")) {
            return ButtonType.OPEN;
        }
        if (strType.equalsIgnoreCase("haspoints")) {
            return ButtonType.HASPOINTS;
        }
        if (strType.equalsIgnoreCase("takepoints")) {
            return ButtonType.TAKEPOINTS;
        }
        if (strType.equalsIgnoreCase("pass")) {
            return ButtonType.PASS;
        }
        if (strType.equalsIgnoreCase("stop")) {
            return ButtonType.STOP;
        }
        return ButtonType.UNKNOW;
    }
}
