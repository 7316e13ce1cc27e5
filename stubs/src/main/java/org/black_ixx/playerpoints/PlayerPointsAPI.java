package org.black_ixx.playerpoints;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 替身（stand-in）：PlayerPoints 的 API，每个玩家 UUID 一个余额，初始为 0
 */
public class PlayerPointsAPI {
    /**
     * Balances live only in memory, unlike PlayerPoints, which stores them.
     */
    private final Map<UUID, Integer> points = new HashMap<>();

    public int look(UUID playerId) {
        return points.getOrDefault(playerId, 0);
    }

    public boolean give(UUID playerId, int amount) {
        points.put(playerId, look(playerId) + amount);
        return true;
    }

    /**
     * 余额不足时返回 false，什么也不拿走
     */
    public boolean take(UUID playerId, int amount) {
        if (look(playerId) < amount) return false;
        points.put(playerId, look(playerId) - amount);
        return true;
    }
}
