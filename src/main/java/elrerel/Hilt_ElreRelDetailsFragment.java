/*
 * Gives ElreRelDetailsFragment its Hilt component and context. generatedComponent builds the
 * manager lazily under a lock, and initContextWrapper derives the wrapper and the
 * FragmentGetContextFix flag. getContext, onGetLayoutInflater and the view model factory all route
 * through these. Both onAttach overloads run the superclass first, then initContextWrapper, then
 * the cast to ElreRelDetailsFragment_GeneratedInjector and the injectElreRelDetailsFragment call.
 */
package elrerel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalletia.one.view.fragment.BaseFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for ElreRelDetailsFragment. It keeps one component manager and one context wrapper, and
 * injects on the first attach only.
 */
public abstract class Hilt_ElreRelDetailsFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile, so the check outside componentLock in generatedComponent reads a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    /**
     * Mirrors FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext returns
     * the wrapper even without a base context.
     */
    public boolean hasHiltContext;

    /**
     * Only the first caller that finds componentManager null inside the lock creates it. Later
     * calls go straight to generatedComponent on the manager.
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

    /**
     * Example: after a detach the base context is null. With hasHiltContext false this returns
     * null; with it true it returns the existing wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }

    /**
     * Combines Hilt's fragment factory with the superclass default factory for view models
     * requested through this fragment.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The null check makes this a one-time step, so calls from getContext and both onAttach
     * overloads share one wrapper.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Whichever overload reaches the injected check first performs the injection, and the other
     * finds the flag already set.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ElreRelDetailsFragment_GeneratedInjector injector = (ElreRelDetailsFragment_GeneratedInjector) generatedComponent();
            injector.injectElreRelDetailsFragment((ElreRelDetailsFragment) this);
        }
    }
    /**
     * Clones the inflater onto a wrapper tied to this fragment, so inflated views use it as their
     * context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, or when FragmentComponentManager.findActivity of the current wrapper is this activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ElreRelDetailsFragment_GeneratedInjector injector = (ElreRelDetailsFragment_GeneratedInjector) generatedComponent();
            injector.injectElreRelDetailsFragment((ElreRelDetailsFragment) this);
        }
    }
}
