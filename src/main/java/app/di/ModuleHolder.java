package app.di;

/**
 * Holds the application component.
 */
public final class ModuleHolder {
    public final AppComponent appComponent;

    /**
     * Stores the component as given; null is not rejected.
     */
    public ModuleHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
