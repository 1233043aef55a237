/*
 * Base fragment that connects its subclass to a Hilt component. On first attach it wraps the base
 * context, then injects the fragment once through the component cast to ActivityInjector. The
 * wrapped context is what getContext returns, inflaters are cloned onto fresh wrappers, and the
 * view-model factory comes from HiltViewModelFactories. componentManager, contextReady and
 * injected are filled lazily and shared by these methods, so initComponentManager must come before
 * any read of the wrapper.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.viewmodel.HiltViewModelFactories;
import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltAuthFragment extends BaseFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Null until the first initComponentManager call, which fills it only while it is null, so
     * later calls keep the same wrapper.
     */
    public ContextWrapper componentManager;
    /**
     * Captured once from isFragmentContextFixDisabled. When it is true, getContext still returns
     * the wrapper after the base context has gone null.
     */
    public boolean contextReady;
    /**
     * Ensures the inject call runs only once across both onAttach overloads.
     */
    public boolean injected;

    /**
     * Double-checked locking with a volatile field, so at most one FragmentComponentManager is built per
     * fragment even across threads.
     */
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and contextReady is false, so this returns null
        // without creating a wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag is flipped before injecting so a repeated onAttach does not inject twice. The
        // cast needs the concrete class to be a LoginFragment, or it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).inject((LoginFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater gets a new wrapper around its own context on every call; componentManager
        // is not reused here.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // The check passes if no wrapper has been built or if the wrapper's activity is the one
        // being attached. Any other activity makes checkState fail.
        if (!(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).inject((LoginFragment) this);
        }
    }
}
