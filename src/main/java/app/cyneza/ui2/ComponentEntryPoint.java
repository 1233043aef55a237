/*
 * Interface with no members that BaseGuestListFragment casts its component to when attaching.
 */
package app.cyneza.ui2;

public interface ComponentEntryPoint {}
