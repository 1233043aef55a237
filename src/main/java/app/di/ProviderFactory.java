/*
 * Wraps an index-chosen SwitchProvider in DoubleCheck, so its value is created once and then
 * reused.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ProviderFactory {
  public static Provider createProvider(AppComponent app, int index) {
    return DoubleCheck.provider(new AppComponent.SwitchProvider<>(app, index));
  }
}
