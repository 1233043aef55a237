/*
 * Abstract Hilt base that lazily builds a FragmentComponentManager and a Hilt ContextWrapper over
 * the host context, and exposes them through getContext, onGetLayoutInflater and the default
 * ViewModel factory. Both onAttach overloads set up the wrapper first and then run the one-time
 * injected step. That step casts the component to EntryPointComponent and the fragment to
 * ProfileEditFragment. onAttach(Activity) also rejects an activity other than the one the wrapper
 * was built for.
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

public abstract class EntryPointFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Written once under componentLock and read without it. Volatile makes that unlocked read see
     * the finished object.
     */
    public volatile FragmentComponentManager component;
    public boolean disableGetContext;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock, so two threads that both saw null do not each create a
        // manager.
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
        // A detached fragment reports null here unless the context fix flag turned that behaviour
        // off.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createComponentManager() {
        // Only the first call builds the wrapper and reads the flag, so both reflect the
        // fragment's first host context for its whole life.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        if (!this.injected) {
            // The flag is set first, so a second onAttach from either overload skips this block.
            // The casts throw ClassCastException if the component type or the subclass differs.
            this.injected = true;
            EntryPointComponent entryPointComponent = (EntryPointComponent) generatedComponent();
            ProfileEditFragment plainFragment = (ProfileEditFragment) this;
            entryPointComponent.getClass();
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
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        if (!this.injected) {
            this.injected = true;
            EntryPointComponent entryPointComponent = (EntryPointComponent) generatedComponent();
            ProfileEditFragment plainFragment = (ProfileEditFragment) this;
            entryPointComponent.getClass();
        }
    }
}
