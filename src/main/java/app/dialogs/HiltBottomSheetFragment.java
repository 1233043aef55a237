/*
 * Base bottom sheet dialog fragment wired into Hilt dependency injection. It lazily builds a
 * FragmentComponentManager under a lock, wraps the fragment's context in a Hilt context wrapper on
 * first attach, and routes getContext, layout inflation and the default ViewModel factory through
 * Hilt. Both onAttach overloads call inject and then resolve the generated component once, guarded
 * by injectedOnce.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Set from the Hilt context fix flag; when true, getContext keeps returning the wrapper even
     * after the framework context is gone.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedOnce = false;

    @Override
    public final java.lang.Object generatedComponent() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Before attach or after detach the base context is null; unless the fix flag was recorded
        // as true, null is returned instead of the stored wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Runs once: later calls from getContext or either onAttach keep the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injectedOnce) {
            injectedOnce = true;
            // Checks the component type; there is nothing to inject.
            HiltBottomSheetFragment_GeneratedInjector injector = (HiltBottomSheetFragment_GeneratedInjector) generatedComponent();
        }
    }

    @java.lang.Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated for this sheet resolve
        // dependencies from the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattachment to a different activity, because the stored wrapper was built for
        // the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        inject();
        if (!injectedOnce) {
            injectedOnce = true;
            // Checks the component type; there is nothing to inject.
            HiltBottomSheetFragment_GeneratedInjector injector = (HiltBottomSheetFragment_GeneratedInjector) generatedComponent();
        }
    }
}
