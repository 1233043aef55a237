/*
 * Manages the Hilt component and wrapped context for a fragment and injects the fragment once on
 * attach. ensureComponentContext creates the wrapper and stores a FragmentContextFixFlags result
 * that getContext checks. generatedComponent builds the manager lazily under componentLock. Each
 * onAttach overload prepares the wrapper, then, guarded by injected, passes this instance as a
 * ProfileFragment to FragmentInjector.injectFragment.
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

public abstract class BaseProfileFragment extends BaseFragment implements GeneratedComponentManager {

    public boolean injected = false;

    /**
     * Runs its body on the first call only, and getContext depends on it leaving componentContext
     * non-null. super.getContext() avoids recursion through the override.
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
        // Only the first thread to find the field null inside the lock creates the manager; the
        // others return that same manager.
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
        // Within this class contextReady becomes true only after componentContext is set, so a
        // true flag leads to the stored wrapper.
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
            // Requires this instance to be a ProfileFragment. The flag is raised before
            // injectFragment runs.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((ProfileFragment) this));
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The first attach passes because there is no wrapper yet. A later attach must target the
        // same activity, or IllegalStateException is thrown.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((ProfileFragment) this));
        }
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactories.createFactory(this, baseFactory);
    }
}
