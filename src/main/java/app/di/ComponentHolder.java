package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds the application component and the scoped component that created it.
 */
public final class ComponentHolder implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ScopedComponentImpl scopedComponent;

    /**
     * Stores both references as given; null is not rejected.
     */
    public ComponentHolder(AppComponent appComponent, ScopedComponentImpl scopedComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
    }

    @Override
    public ComponentHolder activity(Activity activity) {
        // The activity component takes nothing from the activity itself.
        return this;
    }

    @Override
    public ComponentFactory build() {
        return new ComponentFactory(appComponent, scopedComponent);
    }
}
