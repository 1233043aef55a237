/*
 * Declares one method taking a LoanItemsFragment. GeneratedBaseFragment casts its generated
 * component to this type and calls the method once on attach.
 */
package app.obtavo.concierge;

public interface FragmentInjector {
  void inject(LoanItemsFragment loanItemsFragment);
}
