package elrerel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Base for ElreRelListFragment only. Attach casts this to that type and fails for any other
 * subclass.
 */
public abstract class BaseHiltFragmentB extends BaseFragment implements im.b_2 {
    public volatile fm.e_2 componentManager;
    public final Object componentLock = new Object();
    public fm.h_2 componentContext;
    public boolean contextInjected;
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag is set before the call. So this runs once even though both onAttach overloads
        // reach it, and it is not retried if the call throws.
        if (!injectionDone) {
            injectionDone = true;
            ((SelectionCallback) generatedComponent()).onSelect((ElreRelListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new fm.h_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        fm.h_2 hiltContextWrapper = componentContext;
        // Runs before initContext, so it compares against a wrapper from an earlier attach. On
        // first attach that wrapper is null.
        androidx.core.view.j1_2.b(
                hiltContextWrapper == null || fm.e_2.b(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        if (!injectionDone) {
            injectionDone = true;
            ((SelectionCallback) generatedComponent()).onSelect((ElreRelListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: a volatile read first, then the lock only while the manager is still
        // null.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new fm.e_2(this); }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return em.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // contextInjected is captured once, together with the wrapper.
        if (componentContext == null) {
            componentContext =
                    new fm.h_2(super.getContext(), this);
            contextInjected = cm.a_2.a(super.getContext());
        }
    }
}
