/*
 * Serves Hilt as the view-model component builder and keeps the AppComponent it was given. Its two
 * setters ignore their argument and return this, so chained calls still work. build() passes the
 * component to a new ViewModelFactory.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ComponentHolder2 implements ViewModelComponentBuilder {
  public final AppComponent component;

  public ComponentHolder2(AppComponent component) {
    this.component = component;
  }

  // No view model takes its saved state handle or lifecycle from the component.
  @Override
  public ComponentHolder2 savedStateHandle(SavedStateHandle handle) {
    return this;
  }

  @Override
  public ComponentHolder2 viewModelLifecycle(ViewModelLifecycle lifecycle) {
    return this;
  }

  @Override
  public ViewModelFactory build() {
    return new ViewModelFactory(component);
  }
}
