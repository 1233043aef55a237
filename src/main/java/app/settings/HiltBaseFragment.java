/*
 * Hilt base for a BaseFragment subclass that must be an AboutFragment. A ContextWrapper is built
 * once from the framework context and served by getContext and the layout inflater. One component
 * manager is created lazily behind a lock. On attach the component is cast to ActivityInjector and
 * injectActivity receives this fragment. Casting this to AboutFragment throws ClassCastException
 * for any other subclass.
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

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Captured from FragmentContextFixFlags on the first wrap. If true, getContext keeps returning
     * the cached wrapper even after detach nulls the framework context.
     */
    public boolean contextInitialized;
    /**
     * Flipped before the inject call, so even if injection throws, a later attach does not retry
     * it.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentImpl;
    public final Object componentLock;
    public ContextWrapper componentManager;

    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override // hilt.internal.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field. Only one FragmentComponentManager is built, and
        // other threads see it fully constructed.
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
        // Returns null only while the fragment has no framework context and the flag is false.
        // Otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Whatever ViewModelProvider builds for this fragment with its default factory goes
        // through HiltViewModelFactories, which receives the fragment and the stock androidx
        // factory.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Both fields are written only here and only once. The null check above makes repeat
            // calls no-ops.
            contextInitialized = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The Context overload reaches onAttach(Activity) through super when an activity hosts the
        // fragment. This flag stops the second path from injecting again.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity((AboutFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the stock inflater so inflated views see a Hilt-aware context tied to this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = componentManager;
        // Passes on a first attach, when there is no wrapper yet, and on reattach to the same
        // activity. Any other activity fails the check.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity((AboutFragment) this);
        }
    }
}
