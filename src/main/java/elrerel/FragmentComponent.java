/*
 * Empty interface. BaseHiltFragmentA casts its component to this type on attach.
 */
package elrerel;

public interface FragmentComponent {
}
