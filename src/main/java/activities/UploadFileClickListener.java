/*
 * Submit click handler. When a photo file is set, it uploads that file and lets SystemFileHandler
 * react to each Resource the upload emits. When no file is set, it submits the remarks at once
 * with null.
 */
package activities;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.jalletia.one.system.model.FileUploadRequest;
import com.jalletia.one.system.viewmodel.SystemViewModel;

import java.io.File;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.jalletia.common.model.Resource;

public final class UploadFileClickListener implements View.OnClickListener {
    public final AttendanceRemarksFragment fragment;

    public UploadFileClickListener(AttendanceRemarksFragment attendanceRemarksFragment) {
        this.fragment = attendanceRemarksFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AttendanceRemarksFragment fragment = this.fragment;
        File file = fragment.getPhotoFile();
        if (file != null) {
            // The upload request is tagged with the category string ACTIVITY_EVENT.
            LiveData uploadFile = fragment.getSystemViewModel().uploadFile(new FileUploadRequest(file, "ACTIVITY_EVENT"));
            SystemFileHandler fileUploadHandler = new SystemFileHandler(fragment);
            // Adapts the handler to a LiveData Observer; each emitted value is cast to Resource
            // before being passed on.
            Observer observer = value -> fileUploadHandler.invoke((Resource<?>) value);
            // Observing on the view lifecycle stops updates once the view is destroyed; with no
            // view owner, the upload LiveData is never observed.
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwnerLiveData().getValue();
            if (viewLifecycleOwner != null) {
                uploadFile.observe(viewLifecycleOwner, observer);
            }
            // Returns here so the direct submit below runs only when no file is set.
            return;
        }
        fragment.submitRemarks(null);
    }
}
