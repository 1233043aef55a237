/*
 * Sets up a Hilt fragment component lazily, wraps the host context so getContext() and inflated
 * views reach that component, and asks for the component once at first attach. Both onAttach
 * overloads create the wrapper before fetching the component. The Activity overload additionally
 * rejects a different activity on reattach. The first ensureComponentContext call settles the
 * wrapper and usesHiltContext for good.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalletia.one.view.fragment.BaseFragment;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class GeneratedFragmentBase3 extends BaseFragment implements GeneratedComponentManager {

    /** A context wrapper that exposes the Hilt component. */
    public ContextWrapper componentContext;

    /** Whether getContext() keeps returning the wrapper when the host context is gone. */
    public boolean usesHiltContext;

    /** A lock to prevent the component from being initialized from multiple threads. */
    public final Object componentLock = new Object();

    /** Creates and holds the generated component. */
    public volatile FragmentComponentManager componentManager;

    /** A boolean to track injection. */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check on the volatile field skips locking after creation. The inner check
        // under componentLock makes sure only one manager is ever built when threads race.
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
        // Only a missing host context with the fallback flag off yields null. Otherwise the
        // wrapper is made if absent and returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag flips before the component is fetched, so later attaches skip it. A component
        // that is not a MarkerInterface2 makes the cast throw ClassCastException.
        if (!injected) {
            injected = true;
            ((MarkerInterface2)generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Evaluated before ensureComponentContext, so an earlier wrapper is kept only when it
        // points at the same activity.
        Preconditions.checkState(componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((MarkerInterface2)generatedComponent()).getClass();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Calls super.getContext() because the overridden getContext() calls this method,
            // which would recurse while componentContext is unset.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
