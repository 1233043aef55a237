/*
 * Lazily builds a Hilt component for the fragment and serves a wrapped context that carries it.
 * ensureComponentContext creates the wrapper once. Both onAttach overloads call it before the
 * guarded one-time component step. getContext also creates the wrapper on demand when a host
 * context exists. generatedComponent, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * all take this fragment as input.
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

public abstract class BaseGuestListFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Keeps the component step to one run even when both attach overloads fire.
     */
    public boolean injected = false;

    /**
     * The null check fixes the wrapper and contextReady on the first call. Calling getContext()
     * here instead of super would recurse through the override.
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
        // Two threads may both pass the first null check. Only the one that re-checks inside the
        // lock and still sees null creates the manager.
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
        // Returns null only while the host context is absent and contextReady is false.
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
            // ComponentEntryPoint declares no members, so this cast only checks the component's
            // type. The second cast requires this instance to be a GuestListFragment.
            ComponentEntryPoint component = (ComponentEntryPoint) generatedComponent();
            GuestListFragment guestListFragment = (GuestListFragment) this;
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
        // Rejects a reattach to a different activity with IllegalStateException. With no wrapper
        // yet, the check passes.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ComponentEntryPoint component = (ComponentEntryPoint) generatedComponent();
            GuestListFragment guestListFragment = (GuestListFragment) this;
            component.getClass();
        }
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactories.createFactory(this, baseFactory);
    }
}
