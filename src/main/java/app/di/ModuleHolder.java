/*
 * Builds the retained ScopedComponentImpl from the application component. The
 * SavedStateHandleHolder passed in is not kept, so each build() returns a new retained component
 * tied only to appComponent.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Holds the application component.
 */
public final class ModuleHolder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ModuleHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ModuleHolder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ScopedComponentImpl build() {
        return new ScopedComponentImpl(appComponent);
    }
}
