/*
 * Base fragment that ties itself to a Hilt fragment component. A lazily built
 * FragmentComponentManager supplies the component, and a ContextWrapper built from the framework
 * context is what getContext returns and what inflated views see. Both onAttach overloads first
 * create the wrapper, then cast the component to ComponentInjector and inject, guarded by the
 * injected flag. The Activity overload also checks that a wrapper built earlier belongs to the
 * same activity, so a fragment re-attached to a different activity fails that state check. The
 * ViewModel factory goes through HiltViewModelFactories, with the superclass factory as the
 * default.
 */
package activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import app.viewmodel.HiltViewModelFactories;
import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set together with the wrapper, from FragmentContextFixFlags for the framework context.
     * getContext reads it to decide whether a missing framework context still yields the wrapper.
     */
    public boolean wrapperEnabled;
    /**
     * Shared by both onAttach overloads, so whichever runs first injects and the other skips.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field means at most one FragmentComponentManager is ever
        // built, even with several threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no framework context and the flag false, this returns null. The flag only turns
        // true inside initContextWrapper when the wrapper is built, so the other path returns that
        // existing wrapper.
        if (super.getContext() == null && !this.wrapperEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper and flag, which is why onAttach(Activity)
        // checks that the activity matches.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.wrapperEnabled = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getDefaultFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) generatedComponent()).injectFragment((PerksFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that the views it creates see a ContextWrapper as their
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean needsInjection = true;
        // On the first attach the wrapper is still null and the check passes. Afterwards the
        // wrapper must resolve to this same activity, or checkState throws with this message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            needsInjection = false;
        }
        if (needsInjection) {
            this.injected = true;
            ((ComponentInjector) generatedComponent()).injectFragment((PerksFragment) this);
        }
    }
}
