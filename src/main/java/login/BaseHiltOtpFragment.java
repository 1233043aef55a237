/*
 * Abstract fragment base that binds a fragment to a Hilt component through one lazily created
 * FragmentComponentManager. It wraps the base context so getContext, inflated layouts and the
 * default view-model factory all go through that component. On attach, both overloads wrap the
 * context first. They then run a one-time component lookup guarded by injectionDone. The lookup
 * casts the component to FragmentComponent and this to SignUpFragment, so a subclass of another
 * type fails with ClassCastException at attach. onAttach(Activity) also refuses a reattach to a
 * different activity.
 */
package login;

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

public abstract class BaseHiltOtpFragment extends BaseFragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean hasComponentContext;

    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check keeps the common path lock-free, and the locked re-check prevents a
        // second manager when two threads race on the first call.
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
        // Null is returned only when there is no base context and the recorded flag is false;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models created for this
        // fragment can come from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Creates and caches the wrapper on the first call only; the flag stores whether
        // FragmentGetContextFix is disabled for the current base context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injectionDone) {
            injectionDone = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            SignUpFragment signUpFragment = (SignUpFragment) this;
            // Nothing to inject; only the component's presence is checked.
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a component-wrapped context, so views inflated here see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injectionDone) {
            injectionDone = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            SignUpFragment signUpFragment = (SignUpFragment) this;
            // Nothing to inject; only the component's presence is checked.
            fragmentComponent.getClass();
        }
    }
}
