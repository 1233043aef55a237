/*
 * Injection contract that the generated component fulfils for ObtaVoFragment.
 */
package app.accountsetup;

public interface ServiceSetupCallback {
  void inject(ObtaVoFragment obtaVoFragment);
}
