/*
 * Abstract Hilt base that, on first attach, casts its component to CommunityComposables and
 * injects the concrete AppLockFragment. It keeps a lazily created FragmentComponentManager and one
 * Hilt ContextWrapper built from the first host context, and serves them to getContext, layout
 * inflation and ViewModel creation. Later attaches reuse all of this and skip injection.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compat.flags.FragmentContextFixFlags;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.viewmodel.HiltViewModelFactories;

import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;

public abstract class ViewInjectedFragment extends BaseFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager component;
    public boolean disableGetContext;
    public ContextWrapper componentManager;
    /**
     * Used only when creating component. The other fields are read and written without
     * synchronization.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.component == null) {
                        this.component = new FragmentComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base fragment's default factory, so Hilt view models can be created for this
        // fragment.
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag from the same base context. getContext uses it to decide whether a
            // detached fragment still returns the wrapper.
            this.disableGetContext = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        if (!this.injected) {
            // Marked before the inject call, so if injection throws, it is not retried on the next
            // attach.
            this.injected = true;
            ((CommunityComposables) generatedComponent()).inject((AppLockFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // Compares the activity behind the existing wrapper with the new one. A null wrapper means
        // a first attach, which always passes.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((CommunityComposables) generatedComponent()).inject((AppLockFragment) this);
        }
    }
}
