package login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Attach checks that the component is a FragmentComponent and this is a SignUpFragment; either
 * mismatch throws ClassCastException.
 */
public abstract class BaseHiltOtpFragment extends BaseFragment implements im.b_2 {

    public volatile fm.e_2 componentManager;

    public final Object componentLock = new Object();

    public fm.h_2 componentContext;

    public boolean hasComponentContext;

    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lock: volatile makes the unlocked read see a fully built manager; the
        // inner check prevents a second instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new fm.e_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, and with no wrapper yet, reports no context.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return em.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Created only once; later calls reuse the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new fm.h_2(context, this);
            hasComponentContext = cm.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Set before the casts, so a failed cast is not retried on the second onAttach overload.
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
        return inflater.cloneInContext(new fm.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity.
        j1_2.b(
                componentContext == null
                        || fm.e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // After the check, so the first attach compares against null.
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
