/*
 * Injection entry point that HiltBaseFragment casts its generated component to on attach.
 */
package app.hilt;

public interface FragmentInjector
 {
  public abstract void inject(OfficeSelectionFragment fragment);
}
