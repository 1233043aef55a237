/*
 * Opens the asset named at construction time, wrapping it in a new PositionTrackingInputStream on
 * every call. It keeps the application context rather than the context passed in.
 */
package app.assets;

import android.content.Context;

import io.rewindable.PositionTrackingInputStream;

import java.io.IOException;

public final class AssetFileOpener {
    public final Context appContext;
    public final String assetName;

    public AssetFileOpener(Context context, String assetResourceName) {
        appContext = context.getApplicationContext();
        assetName = assetResourceName;
    }

    public synchronized PositionTrackingInputStream open() throws IOException {
        // Each call opens a new stream, and the caller must close it. A missing asset surfaces as
        // the IOException.
        return new PositionTrackingInputStream(appContext.getAssets().open(assetName));
    }
}
