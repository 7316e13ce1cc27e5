package yeqi.tools.yeqilib.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.chat.BaseComponent;

import yeqi.tools.yeqilib.basecomponent.Processing;

/**
 * 读取功能键文本，例如 name:shop;display:&a[Shop];ceac:5;ceacv:/warp shop
 */
public class TextProcessing {
    /**
     * A key that appears twice keeps its later value.
     */
    Map<String, String> keyMap = new HashMap<>();

    /**
     * 以 ; 分隔各键，每个键在第一个 : 处分为键名和值
     * @param str 功能键文本
     */
    public TextProcessing(String str) {
        // Parts without a colon are dropped. A value may contain colons: "ceacv:/a:b" gives the
        // key ceacv and the value "/a:b".
        for (String s : str.split(";")) {
            int index = s.indexOf(':');
            // An empty string splits into one part with no colon, so it yields no keys.
            if (index >= 0) {
                keyMap.put(s.substring(0, index), s.substring(index + 1));
            }
        }
    }

    /**
     * 获取键的值
     * @param key 键名
     * @return 值，没有此键时返回 null
     */
    public String getValue(String key) {
        return keyMap.get(key);
    }

    public boolean hasKey(String key) {
        return keyMap.containsKey(key);
    }

    /**
     * 将多组 BaseComponent 按顺序合并为一组
     * @param bcList BaseComponent [] 的列表
     * @return BaseComponent []
     */
    public static BaseComponent[] MergeList(List<BaseComponent[]> bcList) {
        List<BaseComponent> returnList = new ArrayList<>();
        for (BaseComponent[] bc : bcList) {
            Collections.addAll(returnList, bc);
        }
        // An empty list gives an empty array.
        return returnList.toArray(new BaseComponent[0]);
    }

    /**
     * 获取创建的 BaseComponent 数据
     * @param str 字符串
     * @return BaseComponent []
     */
    public static BaseComponent[] createBaseComponent(String str) {
        return Processing.StrToBaseComponent(str);
    }
}
