/*
 * Pairs the SwipeRevealLayout attribute array with the index of each attribute in it: dragEdge 0
 * (the int default), flingVelocity 1, minDistRequestDisallowParent 2 and mode 3. The indices must
 * stay in step with the array order.
 */
package app.styleable;

public final class StyleableIds {

    public static int SwipeRevealLayout_dragEdge;

    public static int SwipeRevealLayout_flingVelocity = 1;

    public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;

    public static int SwipeRevealLayout_mode = 3;

    public static int[] SwipeRevealLayout = {
            com.jalletia.one.R.attr.dragEdge,
            com.jalletia.one.R.attr.flingVelocity,
            com.jalletia.one.R.attr.minDistRequestDisallowParent,
            com.jalletia.one.R.attr.mode,
    };
}
