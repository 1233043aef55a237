// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.ip;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's location service class, handed to the location engine; it binds nothing. */
public class OrigoLocationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
