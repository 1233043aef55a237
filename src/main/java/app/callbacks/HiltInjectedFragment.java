package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.g1_2;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;

import com.jalletia.one.view.fragment.BaseFragment;

import app.di.managers.ComponentManager;
import app.di.managers.HiltContextWrapper;

import app.di.components.GeneratedComponentHolder;

public abstract class HiltInjectedFragment extends BaseFragment implements GeneratedComponentHolder {

    // Holds a reference to the ComponentManager.
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    // Context wrapper handed out by getContext(), created on first use.
    public HiltContextWrapper componentContext;
    public boolean contextAvailable;

    /**
     * Double-checked locking. The volatile field lets later calls skip the lock, and the lock
     * ensures only one ComponentManager is ever created.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final g1_2.b_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach. contextAvailable is only set once componentContext exists,
        // so the fallthrough never wraps a null context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            // When this returns true, getContext keeps returning the wrapper even after
            // super.getContext() becomes null.
            contextAvailable = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both onAttach overloads share this flag, so the injection casts run only once per
        // instance.
        if (!injected) {
            injected = true;
            // The casts check that the component and this fragment fit together.
            OrderRequestContentKt injector = (OrderRequestContentKt) generatedComponent();
            CircularsFragment fragment = (CircularsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new HiltContextWrapper; componentContext is not reused
        // here.
        LayoutInflater cloneInContext = inflater
                .cloneInContext(new HiltContextWrapper(inflater, this));
        return cloneInContext;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment may only be attached to one context.
        j1_2.b(
                componentContext == null || ComponentManager.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        // This runs after the check, so the check compares against the wrapper made by an earlier
        // attach.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            OrderRequestContentKt injector = (OrderRequestContentKt) generatedComponent();
            CircularsFragment fragment = (CircularsFragment) this;
        }
    }

    public boolean injected = false;
}
