/*
 * Sets up Hilt for FacilitySelectionFragment. generatedComponent creates a
 * FragmentComponentManager lazily, and initContextWrapper builds a context wrapper once.
 * getContext returns that wrapper, and onGetLayoutInflater clones inflaters around it. Through
 * either onAttach overload the wrapper is built. Then, once per instance thanks to injected, the
 * component is cast to FacilitySelectionFragment_GeneratedInjector and this to
 * FacilitySelectionFragment.
 */
package app.booking.ui;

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

public abstract class Hilt_FacilitySelectionFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Read outside the lock in generatedComponent. Volatile makes that read see a manager that
     * another thread stored.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Held only while componentManager is being created.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. While it is true, getContext
     * returns the wrapper even after the superclass reports no context.
     */
    public boolean hasHiltContext;

    /**
     * Checks null twice, outside and inside the lock, so concurrent first calls still create just
     * one manager. Each call then asks that manager for the component.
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
     * Example: before the first attach the base context is null and hasHiltContext is false, so
     * this returns null without building a wrapper.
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
     * Passes the superclass default factory and this fragment to DefaultViewModelFactories, and
     * returns the factory it gives back.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Later calls find componentContext set and change nothing, including the context-fix flag.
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
            FacilitySelectionFragment_GeneratedInjector injector = (FacilitySelectionFragment_GeneratedInjector) generatedComponent();
            FacilitySelectionFragment fragment = (FacilitySelectionFragment) this;
            injector.getClass();
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Unlike the Context overload, this one checks that a repeat attach targets the activity
     * behind the existing wrapper before it builds the wrapper and injects.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Only the casts and the null check are done here; nothing is injected.
            FacilitySelectionFragment_GeneratedInjector injector = (FacilitySelectionFragment_GeneratedInjector) generatedComponent();
            FacilitySelectionFragment fragment = (FacilitySelectionFragment) this;
            injector.getClass();
        }
    }
}
