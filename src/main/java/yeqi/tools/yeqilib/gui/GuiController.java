/*
 * Registers the shared menu click listener and starts the cooldown timer; each call adds another
 * listener and another timer.
 */
package yeqi.tools.yeqilib.gui;

import yeqi.tools.yeqilib.YeqiLib;
import yeqi.tools.yeqilib.gui.basic.BasicMenuListener;
import yeqi.tools.yeqilib.listener.ListenerRegister;

public class GuiController {

    public static void startBasicMenuListener() {
        ListenerRegister.register(YeqiLib.plugin, new BasicMenuListener());
        BasicMenuListener.goCooldown();
    }
}
