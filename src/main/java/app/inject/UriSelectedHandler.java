/*
 * Takes a picked image Uri and, when it is not null, starts the crop launcher with the Uri paired
 * with a pair of two 1.0 floats.
 */
package app.inject;

import android.net.Uri;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriSelectedHandler implements Function1 {
    public final ProfileEditFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        Float one = Float.valueOf(1.0f);
        // A null Uri launches nothing and still returns Unit.
        if (uri != null) {
            this.fragment.getCropLauncher().launch(new Pair(uri, new Pair(one, one)));
        }
        return Unit.INSTANCE;
    }

    public UriSelectedHandler(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }
}
