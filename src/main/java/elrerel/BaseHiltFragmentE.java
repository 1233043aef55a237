package elrerel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Base for NewAdHocExtensionFragment only. Injection casts this to that type.
 */
public abstract class BaseHiltFragmentE extends BaseFragment implements im.b_2 {
    public volatile fm.e_2 componentManager;
    public final Object componentLock = new Object();
    public fm.h_2 componentContext;
    public boolean contextInjected;
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Set before injecting. So injection runs once across both onAttach overloads and is not
        // retried if inject throws.
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject((NewAdHocExtensionFragment) this);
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
        // Checked before initContext, so the check sees the wrapper left by any earlier attach.
        androidx.core.view.j1_2.b(
                hiltContextWrapper == null || fm.e_2.b(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject((NewAdHocExtensionFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Whenever this returns non-null, it returns the wrapper, not the base context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager must stay volatile for the first unlocked read.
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
        // contextInjected is read once, alongside creating the wrapper.
        if (componentContext == null) {
            componentContext =
                    new fm.h_2(super.getContext(), this);
            contextInjected = cm.a_2.a(super.getContext());
        }
    }
}
