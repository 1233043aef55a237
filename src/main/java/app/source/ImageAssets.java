/*
 * Opens a content URI as an asset file of any image type, passing the caller's options and no
 * cancellation signal.
 */
package app.source;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ImageAssets {
    public static AssetFileDescriptor openImage(ContentResolver resolver, Uri uri, Bundle opts) throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }
}
