package elrerel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalletia.one.view.fragment.BaseFragment;

/**
 * Base for RecurringExtensionCancellationFragment only. A cast of this fails for any other
 * subclass on attach.
 */
public abstract class BaseHiltFragmentD extends BaseFragment implements im.b_2 {
    public volatile fm.e_2 componentManager;
    public final Object componentLock = new Object();
    public fm.h_2 componentContext;
    public boolean contextInjected;
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Guards against running twice when both onAttach overloads are called.
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the component and fragment types.
            FeatureMarker featureMarker = (FeatureMarker) generatedComponent();
            RecurringExtensionCancellationFragment recurringExtensionCancellationFragment = (RecurringExtensionCancellationFragment) this;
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
        // Passes on first attach because componentContext is still null. It is checked before
        // initContext creates it.
        androidx.core.view.j1_2.b(
                hiltContextWrapper == null || fm.e_2.b(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        if (!injectionDone) {
            injectionDone = true;
            // The casts check the component and fragment types.
            FeatureMarker featureMarker = (FeatureMarker) generatedComponent();
            RecurringExtensionCancellationFragment recurringExtensionCancellationFragment = (RecurringExtensionCancellationFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // With a null base context and contextInjected false, this returns null instead of
        // creating a wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created at most once per fragment, and later calls skip the lock.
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
        // All default ViewModels of this fragment are obtained through the factory returned here.
        return em.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Once set, componentContext and contextInjected stay fixed for this instance.
        if (componentContext == null) {
            componentContext =
                    new fm.h_2(super.getContext(), this);
            contextInjected = cm.a_2.a(super.getContext());
        }
    }
}
