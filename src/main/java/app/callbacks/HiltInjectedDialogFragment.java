/*
 * Base fragment that connects a Hilt component to the fragment lifecycle. Both onAttach overloads
 * create a wrapped context and, on the first attach only, resolve the generated component.
 * getContext and onGetLayoutInflater hand out contexts that wrap the component, and the default
 * ViewModel factory is routed through HiltViewModelFactories. The component manager is built
 * lazily under a lock and shared by all callers. componentContext is created at most once, by
 * whichever of getContext or the two onAttach overloads reaches ensureComponentContext first.
 */
package app.callbacks;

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

public abstract class HiltInjectedDialogFragment extends BaseFragment implements GeneratedComponentManager {

    // Holds a reference to the FragmentComponentManager.
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager in generatedComponent; it is final so every thread locks
     * the same object.
     */
    public final Object componentLock = new Object();

    // Context wrapper handed out by getContext(), created on first use.
    public ContextWrapper componentContext;
    /**
     * Set together with componentContext from the flag read on super.getContext(). When true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean contextAvailable;

    /**
     * Double-checked locking. The volatile field lets later calls skip the lock, and the lock
     * ensures only one FragmentComponentManager is ever created.
     */
    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands HiltViewModelFactories this fragment together with the factory BaseFragment would
        // return by default.
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and contextAvailable is false; before the first
        // attach both hold, so callers get null.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Runs once: later calls see a non-null wrapper and skip, so contextAvailable keeps
            // the value computed on the first call.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag limits the casts to the first attach; a component or subclass of the
        // wrong type throws ClassCastException at that point.
        if (!injected) {
            injected = true;
            // The casts check that the component and this fragment fit together.
            QuestionnaireFragment injector = (QuestionnaireFragment) generatedComponent();
            CircularsListFragment fragment = (CircularsListFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ContextWrapper; componentContext is not reused
        // here.
        LayoutInflater cloneInContext = inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return cloneInContext;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment may only be attached to one context.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        // If both onAttach overloads run for one attach, the one-time wrapper and the shared
        // injected flag keep the second call from repeating the work.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            QuestionnaireFragment injector = (QuestionnaireFragment) generatedComponent();
            CircularsListFragment fragment = (CircularsListFragment) this;
        }
    }

    /**
     * Starts false and is set by either onAttach overload but never reset, so a reattached
     * instance skips the casts.
     */
    public boolean injected = false;
}
