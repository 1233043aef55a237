/*
 * Hilt base for the listing fragment. It builds the fragment's dependency component lazily, wraps
 * the host context so lookups go through that component, and injects the fragment once on attach.
 * Both onAttach overloads call ensureInjected before injecting, so the context wrapper exists
 * first. The shared injected flag stops the second overload from injecting again. getContext and
 * onGetLayoutInflater return the wrapped context rather than the raw one.
 */
package app.community3;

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

public abstract class BaseListingFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Lock object that guards the one-time creation of componentManager across threads.
     */
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected;
    public ContextWrapper componentContext;
    public boolean injected;

    public BaseListingFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        FragmentComponentManager componentManager;
        // Double-checked locking. The volatile field is read once without the lock, then again
        // under the lock, so two racing threads build only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The volatile field is copied into a local so the return uses a single read.
        componentManager = this.componentManager;
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no host context and no wrapper, so null is returned. Once
        // contextInjected is true, the wrapper is returned even after the host context is gone.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureInjected();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureInjected() {
        if (this.componentContext == null) {
            // This runs only while componentContext is null, so the wrapper is built once, from
            // the host context present at the first call.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        // The cast below only succeeds when the runtime type is MainListingFragment. Any other
        // subclass fails here with a ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((Injector) generatedComponent()).inject((MainListingFragment) this);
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
        ContextWrapper componentContext = this.componentContext;
        // A second attach must come from the same activity that the existing wrapper was built
        // from. A different activity fails this check with the given message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!this.injected) {
            this.injected = true;
            ((Injector) generatedComponent()).inject((MainListingFragment) this);
        }
    }
}
