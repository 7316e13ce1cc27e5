/*
 * Names a list of formatted commands and parses each source string in order; no player is assigned
 * to them here.
 */
package yeqi.tools.yeqilib.command;

import java.util.ArrayList;
import java.util.List;

public class FormatCommandGroup {
    String name;
    List<FormatCommand> fcList = new ArrayList<>();

    public FormatCommandGroup(String name , List<String> strFcList){
        this.name = name;
        for(String s : strFcList){
            FormatCommand fc = new FormatCommand(s);
            fcList.add(fc);
        }
    }
}
