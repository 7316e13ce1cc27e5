/*
 * Registers a new point-selection listener with the library's plugin instance, so that corner
 * clicks start being recorded.
 */
package yeqi.tools.yeqilib.build;

import yeqi.tools.yeqilib.YeqiLib;
import yeqi.tools.yeqilib.listener.ListenerRegister;

public class Builder {
    public static void startPointsSelListener(){
        ListenerRegister.register(YeqiLib.plugin , new PointsSelListener());
    }
}
