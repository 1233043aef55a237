/*
 * Empty marker interface that HiltFragmentBaseS casts its generated component to during the first
 * attach.
 */
package app.booking.ui;

public interface FragmentInjector {}
