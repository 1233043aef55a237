/*
 * Adds Hilt injection to a BaseFragment subclass by pairing a lazily built
 * FragmentComponentManager with a cached Hilt ContextWrapper. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all route through Hilt, so views, inflaters and ViewModels
 * resolve against this fragment's component. Each onAttach overload fills viewContext first and
 * then fetches the component once, guarded by injected. The shared state is component,
 * viewContext, contextInjected and injected, and the attach callbacks must run before getContext
 * can return a non-null value.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class BaseInjectedFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Filled from FragmentContextFixFlags when viewContext is first built; when true, getContext
     * still returns the wrapper after the host context has become null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Ensures the component fetch in the attach callbacks happens only on the first attach, even
     * when both onAttach overloads run.
     */
    public boolean injected = false;
    /**
     * Wraps the first non-null host context seen and is never reset in this class.
     */
    public ContextWrapper viewContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. component is volatile, so a thread that skips the lock still
        // sees a fully built FragmentComponentManager. The inner recheck stops two threads from each
        // creating one.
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
        // Before attach, or whenever the host context is null and contextInjected is false,
        // callers get null; otherwise they get the shared wrapper, never the raw host context.
        if (super.getContext() == null) {
            if (!this.contextInjected) {
                return null;
            }
        }
        ensureViewContext();
        return this.viewContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // ViewModels requested through the default provider go through the Hilt factory, which
        // receives the superclass factory as well.
        return HiltViewModelFactories.getFragmentFactory(this, superFactory);
    }

    public final void ensureViewContext() {
        if (this.viewContext == null) {
            Context context = super.getContext();
            // The null check above makes this a one-time wrap; a later attach to a different
            // activity is rejected by the check in onAttach(Activity).
            this.viewContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureViewContext();
        if (!this.injected) {
            // Setting the flag first means any re-entry during the fetch, or a second attach
            // callback, sees injected true and does nothing.
            this.injected = true;
            // Resolves the injector and checks this fragment's type.
            EmptyMarkerContractC injector = (EmptyMarkerContractC) generatedComponent();
            PastEventsFragment fragment = (PastEventsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a Hilt wrapper lets views inflated from this inflater reach the fragment's
        // component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.viewContext;
        // Accepts a first attach, where viewContext is null, or a reattach to the same activity;
        // reattaching to any other activity makes checkState throw with this message.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureViewContext();
        if (!this.injected) {
            this.injected = true;
            // Resolves the injector and checks this fragment's type.
            EmptyMarkerContractC injector = (EmptyMarkerContractC) generatedComponent();
            PastEventsFragment fragment = (PastEventsFragment) this;
            injector.getClass();
        }
    }
}
