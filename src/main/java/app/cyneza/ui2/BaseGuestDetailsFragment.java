/*
 * Connects a fragment to Hilt by lazily creating its component and exposing a wrapped context in
 * place of the host one. ensureComponentContext creates that wrapper once and stores the
 * FragmentContextFixFlags result that getContext reads. Each onAttach overload builds the wrapper
 * first, then runs the component step once, tracked by the injected flag. The Activity overload
 * also refuses a reattach to another activity.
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

public abstract class BaseGuestDetailsFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * True once either onAttach overload has run the component step.
     */
    public boolean injected = false;

    /**
     * The first call creates and stores the wrapper; later calls do nothing because the field
     * stays non-null. It uses super.getContext() since getContext here delegates back to this
     * method.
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
        // A volatile read plus a second check under componentLock gives one
        // FragmentComponentManager per instance, even when threads race.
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
        // In this class contextReady is set only after componentContext is assigned. So when the
        // flag is true the wrapper already exists, and the call below does nothing.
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
            injected = true;
            // Fails with ClassCastException if the component is not a PostScreenComponents or this
            // instance is not a GuestDetailsFragment.
            PostScreenComponents component = (PostScreenComponents) generatedComponent();
            GuestDetailsFragment guestDetailsFragment = (GuestDetailsFragment) this;
            component.getClass();
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps this inflater together with this fragment,
        // instead of the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            PostScreenComponents component = (PostScreenComponents) generatedComponent();
            GuestDetailsFragment guestDetailsFragment = (GuestDetailsFragment) this;
            component.getClass();
        }
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactories.createFactory(this, baseFactory);
    }
}
