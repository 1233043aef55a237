/*
 * Handles the outcome of a liveness check for CyneZaFragment. On success with a cropped image, it
 * logs, JPEG-encodes the crop, Base64-encodes the bytes and submits a CyneZaRequest through the
 * fragment. On failure, or when no crop arrives, it logs and shows the same activation-failed
 * dialog under different tags. It returns Unit.INSTANCE.
 */
package app.cyneza.ui2;

import android.graphics.Bitmap;
import android.util.Base64;

import res.StringResIds;
import app.dialog.AlertDialogFragment;
import app.fragments.ListLoadStateFunction;
import com.jalletia.one.cyneza.model.CyneZaRequest;
import com.jalletia.one.cyneza.model.CyneZaResponse;
import com.jalletia.one.view.fragment.access.compose.facerecognition.data.FaceRecognitionUiStateViewModel;

import java.io.ByteArrayOutputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import rx.EventChannel;

public final class FaceRecognitionCallback implements Function4 {
    public final CyneZaFragment owner;

    public FaceRecognitionCallback(CyneZaFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Untyped arguments are cast in order: success flag, message, full image, cropped image. A
        // null p0 throws NullPointerException on unboxing.
        boolean success = (Boolean) p0;
        String message = (String) p1;
        Bitmap image = (Bitmap) p2;
        Bitmap cropImage = (Bitmap) p3;
        CyneZaFragment fragment = this.owner;
        if (success) {
            EventChannel logger = fragment.logger;
            logger.log(new LivenessSuccessMessage(success));
            // A success without a crop still ends in the failure dialog, shown under the
            // openLiveness tag.
            if (cropImage == null) {
                logger.log(new LivenessCropMessage(0));
                AlertDialogFragment.AlertDialogFactory.INSTANCE.createWithListener(fragment.getString(StringResIds.fr_activation_failed), fragment.getString(StringResIds.please_try_again),
                        fragment.getString(StringResIds.ok), null, 0, 0, null)
                        .show(fragment.getChildFragmentManager(), "FaceRecognitionFragment.openLiveness");
            } else {
                logger.log(new ListLoadStateFunction(cropImage, 3));
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG quality setting.
                cropImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                // Flag 2 is Base64.NO_WRAP, so the string contains no line breaks. A null result
                // falls back to an empty string.
                String encoded = Base64.encodeToString(stream.toByteArray(), 2);
                String encodedImage = encoded == null ? "" : encoded;
                // Reads the face ViewModel's current UI state, whose history list may be null.
                List<CyneZaResponse> frPasses = ((FaceRecognitionUiStateViewModel) fragment.getFaceViewModelLazy().getValue()).getUiState().getValue().getFrHistoryList();
                // An existing pass that is still assigned gets the extra flag in the request
                if (frPasses != null && !frPasses.isEmpty() && CollectionsKt.first(frPasses).getDateUnassigned() == null) {
                    // Example: if the first list entry has a null dateUnassigned, the last
                    // argument is Boolean.TRUE. A null or empty list, or a set dateUnassigned,
                    // sends null there instead.
                    fragment.submitCyneZa(new CyneZaRequest(null, encodedImage, null, null, null, Boolean.TRUE));
                } else {
                    fragment.submitCyneZa(new CyneZaRequest(null, encodedImage, null, null, null, null));
                }
            }
        } else {
            fragment.logger.log(new LivenessFailMessage(success));
            AlertDialogFragment.AlertDialogFactory.INSTANCE.createWithListener(fragment.getString(StringResIds.fr_activation_failed), fragment.getString(StringResIds.please_try_again),
                    fragment.getString(StringResIds.ok), null, 0, 0, null)
                    .show(fragment.getChildFragmentManager(), "FaceRecognitionFragment.assignCyneZa");
        }
        return Unit.INSTANCE;
    }
}
