/*
 * Tests MathUtil's digit helpers, stepping a value toward a target, an open-interval check in
 * either direction, and inclusive ranges that count up or down.
 */
package yeqi.tools.yeqilib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import yeqi.tools.yeqilib.utils.MathUtil;

class MathUtilTest {
    @Test
    void digitsAndLength() {
        assertEquals("&1&0&2", MathUtil.addSignToInt(102, "&"));
        // Digits are counted from the right from 0: in 102, digit 0 is 2 and digit 2 is 1, and
        // position 3 or −1 gives −1. Length ignores the sign, so −45 has 2 and 0 has 1.
        assertEquals(2, MathUtil.getIntDigit(0, 102));
        assertEquals(1, MathUtil.getIntDigit(2, 102));
        assertEquals(-1, MathUtil.getIntDigit(3, 102));
        assertEquals(-1, MathUtil.getIntDigit(-1, 102));
        assertEquals(1, MathUtil.getIntLen(0));
        assertEquals(2, MathUtil.getIntLen(-45));
    }

    @Test
    void stepTowardATarget() {
        // The first value moves by the step toward the second: 5 toward 1 by 2 gives 3, 1 toward 5
        // gives 3, and equal values stay put.
        assertEquals(3, MathUtil.IntgoInt(5, 1, 2));
        assertEquals(3, MathUtil.IntgoInt(1, 5, 2));
        assertEquals(4, MathUtil.IntgoInt(4, 4, 2));
    }

    @Test
    void openIntervalEitherWay() {
        // Both ends are excluded whichever comes first, so 5 in (1,5) and 3 in (3,3) are false.
        assertTrue(MathUtil.isGo(1, 5, 3));
        assertTrue(MathUtil.isGo(5, 1, 3));
        assertFalse(MathUtil.isGo(1, 5, 5));
        assertFalse(MathUtil.isGo(3, 3, 3));
    }

    @Test
    void closedRangesEitherWay() {
        assertEquals(List.of(1, 2, 3), MathUtil.intGoIntToList(1, 3));
        assertEquals(List.of(3, 2, 1), MathUtil.intGoIntToList(3, 1));
        assertEquals(List.of(2), MathUtil.intGoIntToList(2, 2));
        assertEquals(List.of("3", "2", "1"), MathUtil.intGoIntToStringList(3, 1));
        assertEquals(List.of("1", "2"), MathUtil.intGoIntToStringList(1, 2));
        assertEquals(List.of("2"), MathUtil.intGoIntToStringList(2, 2));
    }
}
