package app.di;

public final class ProviderFactory {
  /**
   * Every call builds a new SwitchProvider. Two calls with the same component and index give two
   * separate wrappers, not one shared instance.
   */
  public static jm.e_2 createProvider(AppComponent app, int index) {
    return jm.b_2.a(new AppComponent.SwitchProvider<>(app, index));
  }
}
