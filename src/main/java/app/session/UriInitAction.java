/*
 * Action that only reads InternalStorageContentProvider.contentUri, which initializes that class
 * if needed, and then returns Unit.
 */
package app.session;

import android.net.Uri;

import com.jalletia.one.utils.InternalStorageContentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UriInitAction implements Function0 {
    @Override
    public final Object invoke() {
        Uri u = InternalStorageContentProvider.contentUri;
        return Unit.INSTANCE;
    }
}
