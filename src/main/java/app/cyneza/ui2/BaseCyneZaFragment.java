/*
 * Gives a fragment its Hilt component and a context wrapper that carries that component.
 * ensureComponentContext builds the wrapper once and records a FragmentContextFixFlags result.
 * getContext, both onAttach overloads and onGetLayoutInflater depend on that wrapper.
 * generatedComponent creates the FragmentComponentManager lazily under a lock. Both attach
 * overloads share the injected flag, so the component step runs at most once per instance.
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

/**
 * Base for CyneZaFragment. Provides a wrapped context, a lazily built component, and a single
 * attach-time step.
 */
public abstract class BaseCyneZaFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Shared by both onAttach overloads and set before the component step, so a second attach
     * skips that step.
     */
    public boolean injected = false;

    /**
     * Acts only while componentContext is null, and nothing in this class clears it, so the
     * wrapper is built once. It reads super.getContext() because the overridden getContext calls
     * back into this method.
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
        // Double-checked locking on the volatile field: once the manager exists no lock is taken,
        // and the inner check stops two racing threads from building two managers.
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
        // Returns null only when the host context is null and contextReady is false, as before the
        // first attach. Once the wrapper exists with contextReady true, the wrapper is returned
        // even after the host context becomes null.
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
            // Throws ClassCastException unless the component implements EmptyMarker and this
            // instance is a CyneZaFragment.
            EmptyMarker component = (EmptyMarker) generatedComponent();
            CyneZaFragment cyneZaFragment = (CyneZaFragment) this;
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
        // A repeat attach must come from the activity that the stored wrapper resolves to, or
        // checkState throws IllegalStateException. A null wrapper passes.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            EmptyMarker component = (EmptyMarker) generatedComponent();
            CyneZaFragment cyneZaFragment = (CyneZaFragment) this;
            component.getClass();
        }
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactories.createFactory(this, baseFactory);
    }
}
