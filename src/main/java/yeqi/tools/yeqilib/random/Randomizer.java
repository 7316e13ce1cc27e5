package yeqi.tools.yeqilib.random;

import java.util.Random;

public class Randomizer {
    public static Random random = new Random();

    /**
     * 获取随机整数
     * @param min 最小值（包含）
     * @param max 最大值（包含）
     * @return 随机整数
     */
    public static int getRandom(int min, int max) {
        // Both bounds are inclusive: getRandom(3, 5) is nextInt(3) + 3, which gives 3 to 5.
        return random.nextInt(max - min + 1) + min;
    }
}
