/*
 * Hilt plumbing for FacilityDetailFragment. generatedComponent lazily creates one
 * FragmentComponentManager, and initContextWrapper builds one context wrapper. getContext returns
 * that wrapper, and onGetLayoutInflater places it under inflaters. Both onAttach overloads let the
 * superclass attach, build the wrapper, and then, guarded by injected, cast the component to
 * SlotListener and this to FacilityDetailFragment. A type that does not match therefore fails with
 * ClassCastException at attach time.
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

public abstract class Hilt_FacilityDetailFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile, so the lock-free null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the casts, so whichever onAttach overload runs second skips them.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    /**
     * Created by initContextWrapper on its first run and reused by later attaches and getContext
     * calls.
     */
    public boolean hasHiltContext;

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
     * With no base context this returns null unless hasHiltContext is true. Since that flag is
     * only set inside initContextWrapper, the wrapper returned in that case already exists.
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
     * Wraps the superclass factory with Hilt's fragment factory, so view models obtained through
     * this fragment can receive injected dependencies.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The null check turns later calls into no-ops, so the flag read from FragmentGetContextFix
     * stays as it was at the first call.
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
            SlotListener injector = (SlotListener) generatedComponent();
            FacilityDetailFragment fragment = (FacilityDetailFragment) this;
            injector.getClass();
        }
    }

    /**
     * Returns a clone of the superclass inflater whose context is a wrapper built from that
     * inflater and this fragment, so views inflated with it see that wrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when no wrapper exists yet, or when FragmentComponentManager.findActivity of the existing
        // wrapper is this same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Only the casts and the null check are done here; nothing is injected.
            SlotListener injector = (SlotListener) generatedComponent();
            FacilityDetailFragment fragment = (FacilityDetailFragment) this;
            injector.getClass();
        }
    }
}
