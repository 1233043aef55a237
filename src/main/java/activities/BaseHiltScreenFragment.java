/*
 * Base fragment that ties itself to a Hilt fragment component. A lazily built
 * FragmentComponentManager provides the component, and a ContextWrapper over the framework context
 * is returned by getContext and given to inflated views. Each onAttach overload builds the
 * wrapper, then casts the component to AccountCheckedCallback and passes itself to
 * onAccountChecked, at most once because of the injected flag. The Activity overload also requires
 * that an earlier wrapper resolves to the same activity. ViewModels come from the factory
 * HiltViewModelFactories wraps around the superclass default.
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

public abstract class BaseHiltScreenFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Written only when the wrapper is first built, from FragmentContextFixFlags, and read by
     * getContext when the framework context is null.
     */
    public boolean wrapperEnabled;
    /**
     * One flag for both onAttach overloads, so onAccountChecked runs once whichever overload fires
     * first.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a lock gives double-checked locking, so exactly one
        // FragmentComponentManager is built.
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
        // Returns null when there is no framework context and the flag is false. The flag can only
        // be true after the wrapper exists, so otherwise the cached wrapper is returned.
        if (super.getContext() == null && !this.wrapperEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // Only the first call builds anything; the wrapper and flag then stay fixed for the
        // fragment's life.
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
            ((AccountCheckedCallback) generatedComponent()).onAccountChecked((AttendanceRemarksFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views a ContextWrapper around the original
        // inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean needsInjection = true;
        // Passes trivially on the first attach, when no wrapper exists yet. A later attach to a
        // different activity makes checkState throw.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            needsInjection = false;
        }
        if (needsInjection) {
            this.injected = true;
            ((AccountCheckedCallback) generatedComponent()).onAccountChecked((AttendanceRemarksFragment) this);
        }
    }
}
