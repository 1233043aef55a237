/*
 * Supplies a fragment with a lazily created Hilt component and replaces its context with a wrapper
 * that carries it. ensureComponentContext makes the wrapper once and stores a
 * FragmentContextFixFlags result that getContext consults. Both onAttach overloads build the
 * wrapper, then run a one-time step guarded by the shared injected flag. onGetLayoutInflater and
 * getDefaultViewModelProviderFactory send inflation and ViewModel creation through this same
 * fragment.
 */
package app.cyneza.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseDaySelectionFragment extends BaseFragment implements GeneratedComponentManager {

    public boolean injected = false;

    /**
     * Called from getContext and from both attach overloads. Its body runs once, since this class
     * assigns componentContext only here and never clears it. It uses super.getContext() to avoid
     * re-entering the override.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            contextReady = FragmentContextFixFlags.isFragmentContextFixDisabled(
                    super.getContext());
        }
    }

    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean contextReady;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check keeps a second
        // thread from replacing a manager that was created while it waited.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before attach, a null host context and a false contextReady give null. After an
        // attach where the flag returned true, the wrapper is returned whatever the host context
        // is.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The casts require the component to implement Marker and this instance to be a
            // DaySelectionFragment; otherwise they throw ClassCastException.
            Marker component = (Marker) generatedComponent();
            DaySelectionFragment daySelectionFragment = (DaySelectionFragment) this;
            component.getClass();
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes when no wrapper exists yet. Otherwise the wrapper's activity must be the one now
        // attaching, or IllegalStateException is thrown.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            Marker component = (Marker) generatedComponent();
            DaySelectionFragment daySelectionFragment = (DaySelectionFragment) this;
            component.getClass();
        }
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactories.createFactory(this, baseFactory);
    }
}
