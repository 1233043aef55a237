package login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.view.j1_2;
import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Injection casts this to LoginFragment, so any other subclass throws ClassCastException on
 * attach.
 */
public abstract class BaseHiltFragment extends BaseFragment implements im.b_2 {

    public volatile fm.e_2 componentManager;

    public final Object componentLock = new Object();

    public fm.h_2 componentContext;

    public boolean hasComponentContext;

    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lock: the volatile field lets later calls skip the lock, and the second
        // check stops two threads from each creating a manager.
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
        // Before attach, with no wrapper yet, returns null like a plain fragment.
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
        // The wrapper is built once and kept even if the base context later changes.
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
        // Both onAttach overloads can run for one attach; the flag keeps injection to a single
        // time.
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject((LoginFragment) this);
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
        // Runs after the check, so a first attach compares against null and passes.
        ensureContext();
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject((LoginFragment) this);
        }
    }
}
