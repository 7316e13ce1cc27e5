package yeqi.tools.yeqilib.message;

import net.md_5.bungee.api.ChatColor;

public class Color {
    /**
     * 将 & 颜色代码转换为服务端的 § 颜色代码
     * @param str 字符串
     * @return 转换后字符串
     */
    public static String toColor(String str) {
        // Only an & followed by a valid colour or format code is converted; any other & is left as
        // it is.
        return ChatColor.translateAlternateColorCodes('&', str);
    }
}
