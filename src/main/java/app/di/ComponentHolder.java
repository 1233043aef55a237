package app.di;

/**
 * Holds the application component and the scoped component that created it.
 */
public final class ComponentHolder {
    public final AppComponent appComponent;
    public final ScopedComponentImpl scopedComponent;

    /**
     * Stores both references as given; null is not rejected.
     */
    public ComponentHolder(AppComponent appComponent, ScopedComponentImpl scopedComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
    }
}
