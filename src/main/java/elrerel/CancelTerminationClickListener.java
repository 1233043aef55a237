/*
 * Handles the confirm dialog for terminating an ElreRel. Only the positive button acts: it sends a
 * termination request through the fragment's view model and observes the result with
 * ResourceStatusHandler2, tied to the fragment's view lifecycle.
 */
package elrerel;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.jalletia.common.model.Resource;
import com.jalletia.one.obtavo.model.ElreRel;

import com.jalletia.one.obtavo.model.ElreRelTerminationRequest;
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel;

public final class CancelTerminationClickListener implements DialogInterface.OnClickListener {
    public final ElreRelDetailsFragment fragment;

    public CancelTerminationClickListener(ElreRelDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button
        if (which == -1) {
            ObtaVoViewModel viewModel = fragment.getViewModel();
            long id = fragment.getRequestId();
            // The request carries a fixed reason text and null as its second value.
            ElreRelTerminationRequest body = new ElreRelTerminationRequest("Cancelled by user.", null);
            LiveData<Resource<ElreRel>> liveData = viewModel.terminateElreRel(id, body);
            ResourceStatusHandler2 handler = new ResourceStatusHandler2(fragment);
            Observer<Resource<ElreRel>> observerWrapper = handler::invoke;
            // The view lifecycle owner is null while the fragment has no view. In that case
            // nothing observes the result and the handler never runs. When an owner exists,
            // LiveData drops the observer once that view is destroyed.
            LifecycleOwner owner = (LifecycleOwner) fragment.getViewLifecycleOwnerLiveData().getValue();
            if (owner != null) {
                liveData.observe(owner, observerWrapper);
            }
        }
    }
}
