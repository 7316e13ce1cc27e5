/*
 * Splits a format string into plain-text segments and function-key segments. Text enclosed by two
 * sign characters is parsed as a FunctionKey definition, and a doubled sign stands for one literal
 * sign. Each segment becomes a BaseComponent array, collected in source order, and getBC merges
 * that list into a single array.
 */
package yeqi.tools.yeqilib.basecomponent;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import yeqi.tools.yeqilib.message.Color;
import yeqi.tools.yeqilib.message.TextProcessing;

public class Processing {
    /**
     * 获取创建的 BaseComponet 数据
     * @param str 字符串
     * @return BaseComponet
     */
    public static BaseComponent[] StrToBaseComponent(String str){
        return TextComponent.fromLegacyText(Color.toColor(str));
    }

    /**
     * 获取 BaseComponent 的 [] 数据
     * @param formatStr 字符串
     * @param sign 标记
     * @return BaseComponet []
     */
    public static BaseComponent[] getBC(String formatStr, char sign){
        return TextProcessing.MergeList(formatToBaseComponentList(formatStr, sign));
    }

    /**
     * 获取 BaseComponent 数据
     * @param formatStr 字符串
     * @param sign 标记
     * @return LIST，BaseComponet []
     */
    public static List<BaseComponent[]> formatToBaseComponentList(String formatStr, char sign){
        String bcString = "";
        List<BaseComponent[]> allBC = new ArrayList<>();
        // Trace with sign '%' and "ab%%c%K%d": the doubled sign gives the text "ab%c". The pair
        // around K yields a key. That makes three segments: text "ab%c", key K, then text "d".
        for(int i = 0; i < formatStr.length(); i++){
            char c = formatStr.charAt(i);
            if(c != sign){
                bcString += c;
            }else{
                // A lone sign as the very last character matches neither branch and is dropped.
                if(formatStr.length() > i + 1){
                    if(formatStr.charAt(i + 1) == sign) {
                        bcString += sign;
                        i++;
                    }else{
                        String funName = "";
                        int nextSignIndex = i + 1;
                        char funNameChar = formatStr.charAt(nextSignIndex);
                        // Every opening sign needs a closing one; without it, charAt runs past the
                        // end and throws StringIndexOutOfBoundsException.
                        while (funNameChar != sign){
                            funName = funName + funNameChar;
                            nextSignIndex++;
                            funNameChar = formatStr.charAt(nextSignIndex);
                        }
                        FunctionKey functionKey = new FunctionKey(funName);
                        BaseComponent[] bc = functionKey.getBaseComponet();
                        // Pending text is flushed before the key's components are added, so
                        // segments keep their original order.
                        if(bcString.length() > 0){
                            BaseComponent[] onlyStr = TextComponent.fromLegacyText(Color.toColor(bcString));
                            allBC.add(onlyStr);
                            bcString = "";
                        }
                        allBC.add(bc);
                        // Moves i to the closing sign; the loop increment then steps past it.
                        i = nextSignIndex;
                    }
                }
            }
        }

        // The remaining text is always appended as a final segment, even when it is empty.
        BaseComponent[] onlyStr = TextProcessing.createBaseComponent(bcString);
        allBC.add(onlyStr);

        return allBC;
    }
}
