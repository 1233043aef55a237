/*
 * Attaches a lazily built Hilt component to a fragment and exposes a wrapper context that carries
 * it. ensureComponentContext makes that wrapper once and saves a FragmentContextFixFlags result
 * that getContext consults. Both onAttach overloads set up the wrapper. Then, once per instance,
 * they cast the component to ResultCallback and inject this fragment as a UserProfileFragment.
 */
package app.cyneza.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compat.flags.FragmentContextFixFlags;
import app.viewmodel.HiltViewModelFactories;
import com.jalletia.one.view.fragment.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseUserProfileFragment extends BaseFragment implements GeneratedComponentManager {

    public boolean injected = false;

    /**
     * Any later call sees componentContext set and returns, so contextReady keeps the value from
     * the first call.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            contextReady = FragmentContextFixFlags.isFragmentContextFixDisabled(
                    super.getContext());
        }
    }

    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean contextReady;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // A volatile field with a locked re-check gives one manager per instance and takes no lock
        // once it exists.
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
    public final Context getContext() {
        // Example: called before attach, both conditions hold and null is returned. After the
        // first attach the host context is present, so the wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            // Set before injection, so whichever onAttach overload runs first injects and the
            // other skips. A component that does not implement ResultCallback throws
            // ClassCastException.
            injected = true;
            ((ResultCallback) generatedComponent()).injectFragment(((UserProfileFragment) this));
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper tied to this fragment, so inflated views see that
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A wrapper built for one activity cannot be carried to another. checkState throws
        // IllegalStateException on such a mismatch.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((ResultCallback) generatedComponent()).injectFragment(((UserProfileFragment) this));
        }
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactories.createFactory(this, baseFactory);
    }
}
