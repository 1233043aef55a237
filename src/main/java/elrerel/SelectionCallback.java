package elrerel;

/**
 * Single-method callback taking an ElreRelListFragment, so a lambda can implement it.
 */
public interface SelectionCallback {
   void onSelect(ElreRelListFragment data);
}
