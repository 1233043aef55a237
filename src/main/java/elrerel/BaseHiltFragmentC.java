/*
 * Connects a fragment to Hilt's fragment component. On the first attach it casts the component to
 * ElreRelAdapter and casts this to ExtensionListFragment, so any other subclass fails there. Both
 * onAttach overloads build the context wrapper once through initContext. generatedComponent makes
 * the component manager lazily under componentLock. getContext hands out that wrapper, and the
 * layout inflater and the ViewModel factory are built around this fragment.
 */
package elrerel;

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

public abstract class BaseHiltFragmentC extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked read in generatedComponent sees a manager created under the
     * lock by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays null until initContext runs and is then kept for the life of the instance.
     */
    public ContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * Set before the casts, so a cast that fails is not attempted again on a later attach.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before the component step, so getContext finds it ready afterwards.
        initContext();
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the component and fragment types.
            ElreRelAdapter elreRelAdapter = (ElreRelAdapter) generatedComponent();
            ExtensionListFragment extensionListFragment = (ExtensionListFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapper tied to this fragment instead of the inflater's
        // own context. A fresh wrapper is made each time.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper hiltContextWrapper = componentContext;
        // Skipped while componentContext is null. On a repeat attach, a different activity makes
        // checkState fail with the message below.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the component and fragment types.
            ElreRelAdapter elreRelAdapter = (ElreRelAdapter) generatedComponent();
            ExtensionListFragment extensionListFragment = (ExtensionListFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // contextInjected is true only when the Hilt fix flag is disabled. In that case a detached
        // fragment still gets its old wrapper instead of null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller that finds no manager creates one. The inner check stops a second
        // thread that waited on the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this); }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // The null check makes every later call a no-op, keeping the first wrapper.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
