/*
 * Static helpers that return the element before or after a given value in an array, optionally
 * wrapping at the ends. The generic getLast and getNext hold the logic. The null-default overloads
 * and the primitive ones delegate to them, the primitive ones after converting to a boxed array
 * through ObjectUtils.
 */
package com.calrero.xy.widget.autoscrollview;

public class ArrayUtils {

    /**
     * Throws even when reached by reflection, so the class is used only through its static
     * methods.
     */
    private ArrayUtils() {
        /* cannot be instantiated */
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Uses the first index that ObjectUtils.isEquals matches with vCur. A missing value, or a null
     * or empty array, returns vDef. At index 0 it returns the last element when bCycle is set, and
     * vDef otherwise. Example: with {1,2,3}, vCur 1 gives 3 when cycling and vDef otherwise, and
     * vCur 3 gives 2.
     */
    public static <V> V getLast(V[] array, V vCur, V vDef, boolean bCycle) {
        if (!isEmpty(array)) {
            int pos = -1;
            for (int i = 0; i < array.length; i++) {
                if (ObjectUtils.isEquals(vCur, array[i])) {
                    pos = i;
                    break;
                }
            }

            if (pos == -1) {
            } else if (pos == 0) {
                vDef = bCycle ? array[array.length - 1] : vDef;
            } else {
                vDef = array[pos - 1];
            }
        }
        return vDef;
    }

    /**
     * Mirror of getLast: with {1,2,3}, vCur 3 gives 1 when cycling and vDef otherwise, vCur 1
     * gives 2, and an absent value gives vDef.
     */
    public static <V> V getNext(V[] array, V vCur, V vDef, boolean bCycle) {
        if (!isEmpty(array)) {
            int pos = -1;
            for (int i = 0; i < array.length; i++) {
                if (ObjectUtils.isEquals(vCur, array[i])) {
                    pos = i;
                    break;
                }
            }

            if (pos == -1) {
            } else if (pos == array.length - 1) {
                vDef = bCycle ? array[0] : vDef;
            } else {
                vDef = array[pos + 1];
            }
        }
        return vDef;
    }

    public static <V> V getLast(V[] array, V cur, boolean cycle) {
        return getLast(array, cur, null, cycle);
    }

    public static <V> V getNext(V[] array, V cur, boolean cycle) {
        return  getNext(array, cur, null, cycle);
    }

    /**
     * Unlike the generic form, an empty array throws IllegalArgumentException instead of returning
     * the default.
     */
    public static long getLast(long[] longArray, long cur, long def, boolean cycle) {
        if (longArray.length == 0) {
            throw new IllegalArgumentException(
                    "The length of source array must be greater than 0.");
        }
        Long[] array = ObjectUtils.transformLongArray(longArray);
        return getLast(array, cur, def, cycle);
    }

    public static long getNext(long[] longArray, long cur, long def, boolean cycle) {
        if (longArray.length == 0) {
            throw new IllegalArgumentException(
                    "The length of source array must be greater than 0.");
        }
        Long[] array = ObjectUtils.transformLongArray(longArray);
        return getNext(array, cur, def, cycle);
    }

    public static int getLast(int[] intArray, int cur, int def, boolean cycle) {
        if (intArray.length == 0) {
            throw new IllegalArgumentException(
                    "The length of source array must be greater than 0.");
        }
        Integer[] array = ObjectUtils.transformIntArray(intArray);
        return getLast(array, cur, def, cycle);
    }

    public static int getNext(int[] intArray, int cur, int def, boolean cycle) {
        if (intArray.length == 0) {
            throw new IllegalArgumentException(
                    "The length of source array must be greater than 0.");
        }
        Integer[] array = ObjectUtils.transformIntArray(intArray);
        return getNext(array, cur, def, cycle);
    }



}
