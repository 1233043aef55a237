package elrerel;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalletia.one.obtavo.model.ElreRelTerminationRequest;
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel;

/**
 * Dialog handler that asks the view model to terminate this request with a fixed cancellation
 * reason.
 */
public final class CancelTerminationClickListener implements DialogInterface.OnClickListener {
    public final ElreRelDetailsFragment fragment;

    public CancelTerminationClickListener(ElreRelDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button
        if (which == -1) {
            ObtaVoViewModel viewModel = (ObtaVoViewModel) fragment.viewModel.getValue();
            String str = fragment.requestId;
            ElreRelTerminationRequest body = new ElreRelTerminationRequest("Cancelled by user.", null, 2, null);
            LiveData liveData = viewModel.terminateElreRel(str, body);
            ResourceStatusHandler handler = new ResourceStatusHandler(fragment);
            ElreRelDetailsFragment.LiveDataObserverWrapper observerWrapper = new ElreRelDetailsFragment.LiveDataObserverWrapper(handler);
            // With no view lifecycle owner the LiveData is never observed, so the handler never
            // runs. Observing on the view owner ends delivery when the view is destroyed.
            LifecycleOwner owner = (LifecycleOwner) fragment.getViewLifecycleOwnerLiveData().getValue();
            if (owner != null) {
                liveData.observe(owner, observerWrapper);
            }
        }
    }
}
