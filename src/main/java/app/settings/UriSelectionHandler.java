/*
 * Receives a Uri selection result, logs it through the picker launcher, and starts cropping when a
 * Uri was returned.
 */
package app.settings;

import android.net.Uri;

import com.jalletia.one.view.activity.ChatLogSupplier;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriSelectionHandler implements Function1 {
    public final FeedbackFragment viewModel;

    public UriSelectionHandler(FeedbackFragment feedbackFragment) {
        this.viewModel = feedbackFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // Logged for every result, null included, because the null check comes afterwards.
        this.viewModel.getPickerLauncher().debug(new ChatLogSupplier(uri, 3));
        if (uri != null) {
            // A null Uri ends the callback here with nothing launched.
            this.viewModel.getCropLauncher().launch(new Pair(uri, null));
        }
        return Unit.INSTANCE;
    }
}
