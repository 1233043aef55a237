/*
 * Abstract base fragment that connects a Hilt-generated component to the fragment lifecycle. The
 * component manager is created lazily under a lock. One context wrapper is created on first attach
 * or on the first context request. Both attach overloads share the injectionDone flag, so
 * injection runs at most once. Context and inflater requests go through the wrapper, and view
 * models come from Hilt's fragment factory wrapped around the default factory.
 */
package app.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {

  /**
   * Volatile, so the double-checked lock in generatedComponent publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager component;
  public final Object componentLock = new Object();
  public ContextWrapper componentManager;
  /**
   * Set from the fix flags when the wrapper is built. When it is true, getContext returns the
   * wrapper even after the base context is gone.
   */
  public boolean contextInjected;
  public boolean injectionDone = false;

  @Override
  public final Object generatedComponent() {
    // The unsynchronised read skips the lock once the manager exists. The second read inside the
    // lock stops two threads from each creating a manager.
    if (this.component == null) {
      Object lock = this.componentLock;
      synchronized (lock) {
        if (this.component == null) {
          this.component = new FragmentComponentManager(this);
        }
      }
    }
    return this.component.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null unless the fix flag was recorded. Otherwise it makes sure
    // the wrapper exists and returns the wrapper instead of the base context.
    if (super.getContext() == null && !this.contextInjected) {
      return null;
    } else {
      this.ensureComponentManager();
      return this.componentManager;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the fragment's context wrapper if needed.
   */
  public final void ensureComponentManager() {
    // The wrapper is built only once; later calls reuse it even if the base context changes.
    if (this.componentManager == null) {
      final Context activityContext = super.getContext();
      this.componentManager = FragmentComponentManager.createContextWrapper(activityContext, this);
      this.contextInjected = FragmentContextFixFlags.isFragmentContextFixDisabled(
          super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.ensureComponentManager();
    // The flag is set before the cast, so whichever onAttach overload runs second skips this
    // block.
    if (!this.injectionDone) {
      this.injectionDone = true;
      // Checks that the generated component is this fragment's injector
      BookingCancellationInjector injector = (BookingCancellationInjector) generatedComponent();
      BookingCancellationFragment fragment = (BookingCancellationFragment) this;
      injector.getClass();
    }
  }

  /**
   *
   * @param savedInstanceState If the fragment is being re-created from
   * a previous saved state, this is the state.
   * @return the cloned layout inflater
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone bound to a new ContextWrapper rather than the base inflater itself.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentManager;
    // The check passes on the first attach, when no wrapper exists yet, or when the wrapper still
    // resolves to the same activity. Attaching to another activity makes checkState throw.
    boolean variant = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(
        variant,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    this.ensureComponentManager();
    if (!this.injectionDone) {
      this.injectionDone = true;
      // Checks that the generated component is this fragment's injector
      BookingCancellationInjector injector = (BookingCancellationInjector) generatedComponent();
      BookingCancellationFragment fragment = (BookingCancellationFragment) this;
      injector.getClass();
    }
  }
}
