/*
 * Holds one view id resource constant as a mutable static int.
 */
package app.ids;

public final class ViewIds {

    public static int view_tree_lifecycle_owner = 0x7f0a0599;
}
