/*
 * Turns a key=value definition string, parsed with TextProcessing, into a chat segment that can
 * carry click and hover events. The constructors fill the public fields through getKey.
 * getBaseComponet then builds BungeeCord components from those fields and attaches the events to
 * the first component. Click and hover actions come as numeric codes, which getClickAction and
 * getHoverAction map to enum values. An item given to the constructor is used for SHOW_ITEM
 * hovers.
 */
package yeqi.tools.yeqilib.basecomponent;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Item;

import org.bukkit.inventory.ItemStack;

import yeqi.tools.yeqilib.message.Color;
import yeqi.tools.yeqilib.message.TextProcessing;

public class FunctionKey {
    public String name;
    public String display;
    public boolean clickEventEnable;
    public boolean hoverEventEnable;
    public ClickEvent.Action clickEventAction;
    public HoverEvent.Action hoverEventAction;
    public String clickEventValue;
    public String hoverEventTextValue;
    public ItemStack hoverEventItemValue;

    public FunctionKey(){

    }

    /**
     * 创建一个功能键
     * @param funStr 字符串
     */
    public FunctionKey(String funStr){
        getKey(funStr);
    }

    /**
     * 创建一个功能键
     * @param funStr 字符串
     * @param itemStack 物品
     */
    public FunctionKey(String funStr, ItemStack itemStack){
        // The item must be stored before getKey runs, because getKey checks it when deciding
        // whether to enable the hover event.
        this.hoverEventItemValue = itemStack;
        getKey(funStr);
    }

    /**
     * 获取键对应的 BaseComponet
     * @return BaseCompoent
     */
    public BaseComponent[] getBaseComponet(){
        // Legacy text with several colour codes can become several components; only bc[0] receives
        // the events, so later components carry none.
        BaseComponent[] bc = TextComponent.fromLegacyText(Color.toColor(display));
        if(clickEventEnable){
            ClickEvent ce = new ClickEvent(clickEventAction, clickEventValue);
            bc[0].setClickEvent(ce);
        }
        if(hoverEventEnable){
            HoverEvent he;
            if(hoverEventAction == HoverEvent.Action.SHOW_ITEM && hoverEventItemValue != null){
                // 显示物品时悬停的是创建时给的物品
                he = new HoverEvent(hoverEventAction, new Item(hoverEventItemValue.getType().getKey().toString(), hoverEventItemValue.getAmount(), null));
            }else{
                BaseComponent[] heBc = TextComponent.fromLegacyText(Color.toColor(hoverEventTextValue));
                he = new HoverEvent(hoverEventAction, heBc);
            }
            bc[0].setHoverEvent(he);
        }
        return bc;
    }

    /**
     * 获取键的内容
     * @param funStr 字符串
     */
    private void getKey(String funStr){
        TextProcessing tp = new TextProcessing(funStr);
        name = tp.getValue("name");
        display = tp.getValue("display");

        // The "ceac" key holds the click action code and "ceacv" holds the click value, for
        // example a command for RUN_COMMAND.
        if(tp.hasKey("ceac")){
            clickEventAction = getClickAction(tp.getValue("ceac"));
            clickEventValue = tp.getValue("ceacv");
            clickEventEnable = true;
        }else {
            clickEventEnable = false;
        }

        if(tp.hasKey("heac")){
            hoverEventAction = getHoverAction(tp.getValue("heac"));

            // The text is assigned only when "heacv" exists; otherwise it keeps any earlier value,
            // which is null on a fresh object.
            if(tp.hasKey("heacv")){
                hoverEventTextValue = tp.getValue("heacv");
            }
            // 只有提供了悬停文本，或显示物品时提供了物品，才启用悬停事件
            hoverEventEnable = hoverEventTextValue != null || (hoverEventAction == HoverEvent.Action.SHOW_ITEM && hoverEventItemValue != null);
        }else {
            hoverEventEnable = false;
        }
    }

    /**
     * 获取动作ClickEvent
     * @param strAction 动作（变量）
     * @return 动作ClickEvent
     */
    private ClickEvent.Action getClickAction(String strAction){
        // A non-numeric code throws NumberFormatException. As an example, "5" maps to RUN_COMMAND,
        // while codes outside 1 to 6 give null.
        int intAction = Integer.parseInt(strAction);
        switch (intAction) {
            case 1:
                return ClickEvent.Action.CHANGE_PAGE;
            case 2:
                return ClickEvent.Action.COPY_TO_CLIPBOARD;
            case 3:
                return ClickEvent.Action.OPEN_FILE;
            case 4:
                return ClickEvent.Action.OPEN_URL;
            case 5:
                return ClickEvent.Action.RUN_COMMAND;
            case 6:
                return ClickEvent.Action.SUGGEST_COMMAND;
            default:
                return null;
        }
    }

    /**
     * 获取动作HoverEvent
     * @param strAction 动作（变量）
     * @return 动作HoverEvent
     */
    private static HoverEvent.Action getHoverAction(String strAction){
        // As an example, "2" maps to SHOW_ITEM; any code other than 1 or 2 gives null.
        int intAction = Integer.parseInt(strAction);
        switch (intAction) {
            case 1:
                return HoverEvent.Action.SHOW_TEXT;
            case 2:
                return HoverEvent.Action.SHOW_ITEM;
            default:
                return null;
        }
    }


}
