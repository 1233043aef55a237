/*
 * Handles the Uri returned by an image picker. The Uri, even null, is logged through
 * ResultLaunchersKt.callbacks, then a picked image is forwarded to the next launcher as a Pair of
 * the Uri and null.
 */
package app.view.bridge;

import android.net.Uri;

import app.veltemex.VelteMexLogSupplier;

import com.jalletia.one.view.fragment.ResultHandler;
import com.jalletia.one.viewxt.ResultLaunchersKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.activity.result.ActivityResultLauncher;

public final class ImagePickedCallbackLambda implements Function1 {
    public final ActivityResultLauncher launcher;
    public final ResultHandler resultHandler;

    public ImagePickedCallbackLambda(ActivityResultLauncher resultLauncher, ResultHandler resultHandler) {
        this.launcher = resultLauncher;
        this.resultHandler = resultHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        ResultLaunchersKt.callbacks.log(new VelteMexLogSupplier(uri, 1));
        // A null Uri, as when nothing was picked, skips the launcher and reports null straight to
        // the result handler, so the handler is called on both paths.
        if (uri != null) {
            Pair pair = new Pair<>(uri, null);
            this.launcher.launch(pair);
        } else {
            this.resultHandler.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
