package app.di;

public final class ComponentFactory2 {
    public final AppComponent appComponent;
    public final ComponentFactory scopedComponent;

    /**
     * References are kept as given; null is not rejected.
     */
    public ComponentFactory2(AppComponent appComponent, ScopedComponentImpl entryPointComponent, ComponentFactory scopedComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
    }
}
