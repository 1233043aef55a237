/*
 * Hilt base for ExtensionInstanceListFragment. generatedComponent creates the
 * FragmentComponentManager on first use, and initContextWrapper builds the context wrapper once.
 * getContext returns that wrapper, and onGetLayoutInflater clones inflaters onto one. Both
 * onAttach overloads attach through the superclass and build the wrapper. While injected is false
 * they cast the component to ExtensionInstanceListFragment_GeneratedInjector, which declares no
 * methods, and this to ExtensionInstanceListFragment.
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

public abstract class Hilt_ExtensionInstanceListFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile, so the null check made before locking sees a manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the casts, so the second onAttach overload to arrive skips them.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true, getContext
     * keeps returning the wrapper after the base context is cleared.
     */
    public boolean hasHiltContext;

    /**
     * The manager is created at most once, inside componentLock. Each call returns that manager's
     * component.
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
     * Returns null only when the superclass context is null and hasHiltContext is false. Otherwise
     * it ensures the wrapper exists and returns it.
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
     * Returns the factory from DefaultViewModelFactories, built from this fragment and the
     * superclass default factory.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Does its work only while componentContext is null, so the wrapper and the flag are computed
     * on the first call and reused.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Only the casts and the null check are done here; nothing is injected.
            ExtensionInstanceListFragment_GeneratedInjector injector = (ExtensionInstanceListFragment_GeneratedInjector) generatedComponent();
            ExtensionInstanceListFragment fragment = (ExtensionInstanceListFragment) this;
            injector.getClass();
        }
    }
    /**
     * Clones the superclass inflater with a wrapper tied to this fragment, so views inflated
     * through it get that wrapper as their context.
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
            // Only the casts and the null check are done here; nothing is injected.
            ExtensionInstanceListFragment_GeneratedInjector injector = (ExtensionInstanceListFragment_GeneratedInjector) generatedComponent();
            ExtensionInstanceListFragment fragment = (ExtensionInstanceListFragment) this;
            injector.getClass();
        }
    }
}
