/*
 * Holds the id named view_tree_view_model_store_owner in a non-final static int.
 */
package view.viewmodelid;

public final class ViewTreeViewModelStoreOwnerIds {
    public static int view_tree_view_model_store_owner = 2131363228;
}
