/*
 * Wraps an input connection so that content committed by an input method is turned into a
 * ContentInfoCompat payload and offered to the held l_2 view through ViewCompat.i. When the
 * permission flag is set, read permission is requested first and the content info is added to a
 * copy of the extras. A null result from ViewCompat.i makes the commit report true; any other
 * result passes the original call to the wrapped connection.
 */
package app.input.content;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.l_2;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ImeCallbackHolder holder;

    public ContentCommitConnection(InputConnection inputConnection, ImeCallbackHolder imeCallbackHolder) {
        // Passing false means the wrapped target connection can't be replaced later.
        super(inputConnection, false);
        this.holder = imeCallbackHolder;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // Wrapping the platform info lets the rest of the method read it through impl.info.
        InputContentInfoWrapper contentInfo = inputContentInfo == null ? null : new InputContentInfoWrapper(new InputContentInfoWrapper.PlatformInfo(inputContentInfo));
        l_2 view = this.holder.delegate;
        Bundle extras = bundle;
        // Bit 1 of the flags asks for read permission on the content URI. Only then is
        // requestPermission called and the info attached to the extras.
        if ((i & 1) != 0) {
            try {
                contentInfo.impl.info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If permission can't be obtained, the content is not offered to the view and the
                // unchanged request goes to the wrapped connection.
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo permittedInfo = contentInfo.impl.info;
            // Copying the caller's bundle, or starting an empty one, keeps the added key out of
            // the bundle that was passed in.
            Bundle bundleCopy = bundle == null ? new Bundle() : new Bundle(bundle);
            bundleCopy.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", permittedInfo);
            extras = bundleCopy;
        }
        InputContentInfo info = contentInfo.impl.info;
        ClipData clipData = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfoCompat.b_2 builder;
        // From API 31 the platform-backed builder is used. Below that, the compat builder's fields
        // are filled directly with the same clip and the value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            ContentInfoCompat.c_2 compatBuilder = new ContentInfoCompat.c_2();
            builder = compatBuilder;
            compatBuilder.a = clipData;
            compatBuilder.b = 2;
        }
        builder.a(info.getLinkUri());
        builder.setExtras(extras);
        // The fallback passes the original arguments, not the rebuilt extras, to the wrapped
        // connection.
        return ViewCompat.i(view, builder.build()) == null ? true : super.commitContent(inputContentInfo, i, bundle);
    }
}
