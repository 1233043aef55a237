/*
 * Gives a BaseFragment subclass Hilt injection. It builds a FragmentComponentManager on first
 * demand and wraps the host context so that getContext and inflated views resolve through that
 * component. ViewModel creation goes through a Hilt-aware factory. Both onAttach overloads call
 * ensureViewContext and then fetch the component, and the injected flag limits that fetch to the
 * first attach. viewContext is built once and then reused, and contextInjected, set at the same
 * time, decides whether getContext still answers once the host context is gone.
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

public abstract class BaseInjectedDialogFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Set only in ensureViewContext, from FragmentContextFixFlags for the host context; when true,
     * getContext keeps returning viewContext even while super.getContext() is null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Built once by ensureViewContext and never cleared in this class, so the first host context
     * seen stays the one wrapped.
     */
    public ContextWrapper viewContext;

    @Override
    public final Object generatedComponent() {
        // component is volatile and rechecked under componentLock, so concurrent first calls
        // create exactly one FragmentComponentManager.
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
        // With no host context the result is null unless contextInjected is true; contextInjected
        // is only set together with viewContext, so in that case the cached wrapper exists and is
        // returned.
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
        // The superclass factory is handed to HiltViewModelFactories together with this fragment,
        // and whatever that returns is used as the default factory.
        return HiltViewModelFactories.getFragmentFactory(this, superFactory);
    }

    public final void ensureViewContext() {
        if (this.viewContext == null) {
            Context context = super.getContext();
            // Runs only while viewContext is null, so a later host context is never rewrapped;
            // onAttach(Activity) guards against attaching to a different activity.
            this.viewContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentContextFixFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureViewContext();
        // The flag is set before the component is fetched, so a second onAttach skips the fetch
        // and both overloads together fetch it at most once.
        if (!this.injected) {
            this.injected = true;
            // Resolves the injector and checks this fragment's type.
            EmptyMarker injector = (EmptyMarker) generatedComponent();
            UpcomingEventsFragment fragment = (UpcomingEventsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a Hilt wrapper of itself, so views inflated for this
        // fragment see its component rather than the bare host context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.viewContext;
        // Once viewContext exists, the activity found inside it must be the one now attaching. For
        // example, if the fragment is reattached to a new activity after a configuration change,
        // the check throws with this message.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureViewContext();
        if (!this.injected) {
            this.injected = true;
            // Resolves the injector and checks this fragment's type.
            EmptyMarker injector = (EmptyMarker) generatedComponent();
            UpcomingEventsFragment fragment = (UpcomingEventsFragment) this;
            injector.getClass();
        }
    }
}
