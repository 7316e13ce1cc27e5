/*
 * Tests FormatCommand: a leading bracket tag picks who runs the command, %player% and
 * %player_name% are filled with the player's name, and a group runs each of its commands for one
 * player.
 */
package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.command.FormatCommand;
import yeqi.tools.yeqilib.command.FormatCommandGroup;
import yeqi.tools.yeqilib.command.Processing;

class FormatCommandTest extends TestServer {
    /**
     * Runs one command for the player, then ticks the server twice so scheduled work lands before
     * the asserts, and returns runCommand's result.
     */
    static boolean run(Player player, String strCommand) {
        FormatCommand fc = new FormatCommand(strCommand);
        fc.player = player;
        boolean result = fc.runCommand();
        StandInServer.tick(2);
        return result;
    }

    @Test
    void consoleSelfAndAdminRunAsTheirSenders() {
        Player player = TestServer.join("fc", 700);
        assertTrue(run(player, "[console]give %player% DIAMOND"));
        assertEquals(Material.DIAMOND, player.getInventory().getItem(0).getType());
        assertTrue(run(player, "[self]give %player% DIAMOND"));
        // The [self] command runs as the player, who is not op, so give fails and slot 1 stays
        // empty. [admin] then succeeds, and the player is still not op afterwards.
        assertNull(player.getInventory().getItem(1), "a player who is not OP can't give");
        assertTrue(run(player, "[admin]give %player% DIAMOND"));
        assertEquals(Material.DIAMOND, player.getInventory().getItem(1).getType());
        assertFalse(player.isOp());
        assertFalse(run(player, "[unknown]give %player% DIAMOND"));
        // With no player set, runCommand returns false.
        assertFalse(new FormatCommand("[self]yeqilib hello").runCommand(), "no player");
    }

    @Test
    void tellReachesEveryPlayerWithItsVariablesFilled() {
        Player player = TestServer.join("teller", 710);
        Player other = TestServer.join("listener", 720);
        run(player, "[tell]&a%player% / %player_name%");
        assertEquals(List.of("§ateller / teller"), other.messages);
    }

    @Test
    void aGroupRunsEachCommandForThePlayer() {
        Player player = TestServer.join("group", 730);
        Processing.runFormatCommandGroup(player, new FormatCommandGroup("g", List.of("[tell]一 %player%", "[self]yeqilib hello")));
        StandInServer.tick(2);
        // Messages follow command order: the tell line first, then what the yeqilib hello command
        // sends.
        assertEquals(List.of("一 group", "aaa", "3aba"), player.messages);
    }
}
