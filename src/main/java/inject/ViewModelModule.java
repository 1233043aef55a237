package inject;

/**
 * Module with no fields or methods of its own; the constructor does nothing.
 */
public final class ViewModelModule {

  public ViewModelModule() {

  }
}
