package app.di;

/**
 * Holds one AppComponent. The final field is set once in the constructor and never changes.
 */
public final class ComponentHolder2 {
  public final AppComponent component;

  public ComponentHolder2(AppComponent component) {
    this.component = component;
  }
}
