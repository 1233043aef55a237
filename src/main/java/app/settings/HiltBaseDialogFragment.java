/*
 * Base fragment that adds Hilt injection to a BaseFragment subclass. It lazily builds one
 * FragmentComponentManager and wraps the host context in a Hilt ContextWrapper, which getContext
 * and inflated views then use. On attach it runs initComponentManager, then casts the generated
 * component to FragmentInjector and passes itself as a FeedbackFragment. Any subclass that is not
 * a FeedbackFragment therefore fails with a ClassCastException at attach.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

import app.viewmodel.HiltViewModelFactories;
import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseDialogFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Set once in initComponentManager from FragmentContextFixFlags. When true, getContext keeps
     * returning the wrapper after the framework context has gone null.
     */
    public boolean contextInitialized;
    /**
     * Keeps injection to a single call; both onAttach overloads test and set it.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentImpl;
    public final Object componentLock;
    public ContextWrapper componentManager;

    public HiltBaseDialogFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override // hilt.internal.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field. Only one FragmentComponentManager is created, and
        // it is visible fully built to every thread.
        if (componentImpl == null) {
            synchronized (componentLock) {
                if (componentImpl == null) {
                    componentImpl = new FragmentComponentManager(this);
                }
            }
        }
        return componentImpl.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the first attach the framework context is null and the flag is still false. In
        // that case this returns null instead of wrapping a null context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Runs only on the first wrap, so the flag reflects the context seen at that moment;
            // later calls leave both fields unchanged.
            contextInitialized = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so both overloads can run in one attach. Whichever reaches this check first
        // does the injection.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((FeedbackFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the fragment's Hilt wrapper as their context
        // instead of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = componentManager;
        // A wrapper from an earlier attach must belong to the same activity. If it belongs to a
        // different one, this check fails, as it would for a retained fragment reattached to a new
        // activity.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((FeedbackFragment) this);
        }
    }
}
