/*
 * Abstract fragment base that connects a fragment to a Hilt component. It lazily creates one
 * FragmentComponentManager and wraps the host context so the fragment, its layout inflater and its
 * view-model factory all resolve through that component. Both onAttach overloads call
 * ensureContext first and share the injectionDone flag, so the component lookup runs once per
 * instance even if both fire. Only onAttach(Activity) rejects a reattach to a different activity.
 * The lookup casts the component to QuestionnaireFragment and this to SignUpOtpFragment, so a
 * subclass must pass both casts or attach throws ClassCastException.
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

public abstract class BaseHiltEmailFragment extends BaseFragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean hasComponentContext;

    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the
        // re-check inside the lock stops two threads from each creating a manager.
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
        // Returns null when there is no base context and the flag from ensureContext is false;
        // when the flag is true, the cached wrapper is returned even without a base context.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Builds the wrapper once from the current base context and caches it; the flag records
        // whether FragmentGetContextFix is disabled for that context.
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
            QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) generatedComponent();
            SignUpOtpFragment signUpOtpFragment = (SignUpOtpFragment) this;
            // Nothing to inject; only the component's presence is checked.
            questionnaireFragment.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component-wrapped context so views this fragment inflates
        // resolve through the same component.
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
            QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) generatedComponent();
            SignUpOtpFragment signUpOtpFragment = (SignUpOtpFragment) this;
            // Nothing to inject; only the component's presence is checked.
            questionnaireFragment.getClass();
        }
    }
}
