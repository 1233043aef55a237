/*
 * Connects a fragment to Hilt's fragment component. Either onAttach overload builds the context
 * wrapper once through initContext, and the first overload to run fetches the component from
 * generatedComponent, which creates its manager lazily and once under componentLock. The Activity
 * overload also checks that a repeat attach comes from the same activity. getContext returns the
 * cached wrapper, the layout inflater is cloned onto a fresh wrapper, and the default ViewModel
 * factory is wrapped around this fragment.
 */
package elrerel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for ElreRelInstanceListFragment only. A cast of this fails for any other subclass.
 */
public abstract class BaseHiltFragmentA extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null until initContext runs and never reset afterwards, so the instance keeps the wrapper
     * made for its first host.
     */
    public ContextWrapper componentContext;
    /**
     * Set only together with componentContext, so when it is true the wrapper already exists.
     */
    public boolean contextInjected;
    /**
     * Set before the component is fetched, so a failing cast is not retried on a later attach.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the component and fragment types.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            ElreRelInstanceListFragment elreRelInstanceListFragment = (ElreRelInstanceListFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Makes a new wrapper on each call, separate from componentContext. Cloning keeps the
        // inflater's other settings.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper hiltContextWrapper = componentContext;
        // On the first attach componentContext is still null and the check passes. Later, the
        // activity inside the wrapper must be this same instance.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the component and fragment types.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            ElreRelInstanceListFragment elreRelInstanceListFragment = (ElreRelInstanceListFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the fix on, contextInjected is
        // false and null is returned. With the fix disabled, the old wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this); }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
