/*
 * A one-entry int array, plus 0, the index of that single entry.
 */
package viewpager2;

public final class ViewPager2Attrs {
    public static int[] ViewPager2 = new int[] {
        16842948
    };

    public static int ViewPager2_android_orientation = 0;
}
