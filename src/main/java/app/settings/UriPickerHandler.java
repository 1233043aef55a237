/*
 * Callback for a picked Uri. It logs the result through the picker launcher, then hands a non-null
 * Uri to the crop launcher.
 */
package app.settings;

import android.net.Uri;

import app.callbacks.ChatSubjectLogSupplier;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriPickerHandler implements Function1 {
    public final FeedbackFragment viewModel;

    public UriPickerHandler(FeedbackFragment feedbackFragment) {
        this.viewModel = feedbackFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // Logging runs before the null check, so a null result is logged too.
        this.viewModel.getPickerLauncher().debug(new ChatSubjectLogSupplier(uri, 4));
        if (uri != null) {
            // The Pair's second element is null; only the Uri is supplied to the crop launcher.
            this.viewModel.getCropLauncher().launch(new Pair(uri, null));
        }
        return Unit.INSTANCE;
    }
}
