/*
 * Builds the fragment-level MemberInjectorImpl from the application component and a
 * ComponentFactory. Every build() returns a new injector that shares those same two components.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ComponentFactory2 implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ComponentFactory scopedComponent;

    public ComponentFactory2(AppComponent appComponent, ScopedComponentImpl entryPointComponent, ComponentFactory scopedComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
    }

    @Override
    public ComponentFactory2 fragment(Fragment fragment) {
        // Returns itself so calls can chain; the fragment is not stored.
        return this;
    }

    @Override
    public MemberInjectorImpl build() {
        return new MemberInjectorImpl(appComponent, scopedComponent);
    }
}
