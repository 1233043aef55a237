package elrerel;

/**
 * Single-method callback taking an ElreRelDetailsFragment, so a lambda can implement it.
 */
public interface ResultCallback {
   void onResult(ElreRelDetailsFragment result);
}
