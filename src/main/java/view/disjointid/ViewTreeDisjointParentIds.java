/*
 * Holds the id named view_tree_disjoint_parent in a non-final static int.
 */
package view.disjointid;

public final class ViewTreeDisjointParentIds {
    public static int view_tree_disjoint_parent = 2131363224;
}
