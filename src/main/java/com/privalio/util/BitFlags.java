package com.privalio.util;

import java.util.ArrayList;

/**
 * Helper functions to work with bitflag integers.
 */
public final class BitFlags {

    /**
     * Get a bit position from an integer's binary representation.
     *
     * @param flag The flag integer from which to get the value.
     * @param pos  The position of the bit to get, counted from the right starting at 0.
     * @return 1 when the bit is set, 0 otherwise.
     */
    private static final int bitAt(int flag, int pos) {
        // Arithmetic shift, but only one bit is kept, so negative flags still give 0 or 1.
        return (flag >> pos) & 1;
    }

    /**
     * Get a list with the value of each set bit at positions 1, 2 and 3 of an integer's binary representation.
     *
     * @param flag The flag integer from which to get the list.
     * @return A list with one entry for each of those bits that is set.
     */
    public static final ArrayList<Integer> listSetBits(int flag) {
        // Every entry is 1, so only the size of the list is informative. Bit 0 is never checked.
        // For example, flag 10 (binary 1010) gives [1, 1].
        ArrayList list = new ArrayList();
        if (bitAt(flag, 1) != 0) {
            list.add(bitAt(flag, 1));
        }
        if (bitAt(flag, 2) != 0) {
            list.add(bitAt(flag, 2));
        }
        if (bitAt(flag, 3) != 0) {
            list.add(bitAt(flag, 3));
        }
        return list;
    }
}
