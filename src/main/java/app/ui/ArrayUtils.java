/*
 * Static helpers for sorted-array lookup and array sizing: shared zero-length arrays, binary
 * search over the first size elements of a sorted int or long array, null-tolerant equality, and
 * sizing that rounds an element count up so its byte size is a power of two minus 12.
 */
package app.ui;

public class ArrayUtils {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];

    public static int idealLongArraySize(int i) {
        // Converts to bytes and back: 10 longs are 80 bytes, which round up to 116, and 116 / 8
        // gives 14.
        return idealByteArraySize(i * 8) / 8;
    }

    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // A miss returns the complement of the insertion point: searching [1, 3, 5] for 4 ends
        // with lo = 2 and returns -3.
        return ~lo;
    }

    public static boolean equal(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static int idealIntArraySize(int i) {
        return idealByteArraySize(i * 4) / 4;
    }

    public static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    // Smallest power of two minus 12 that fits the given size.
    public static int idealByteArraySize(int i) {
        for (int i1 = 4; i1 < 32; ++i1) {
            if (i <= (1 << i1) - 12) {
                return (1 << i1) - 12;
            }
        }
        return i;
    }
}
