/*
 * Adapts the internal sync callbacks to the public NAOSyncListener. Each callback is reposted to
 * the application's main looper, so the application's listener runs on the main thread whatever
 * thread reported the result. A null listener is allowed, and its events are then dropped.
 */
package talridex;

import android.content.ContextWrapper;
import android.os.Handler;

import com.telmeno.naosdk.api.INAOSyncListener;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSyncListener;

public final class MainThreadSyncListener extends INAOSyncListener {
    public final NAOSyncListener listener;
    public final Handler mainHandler;

    public MainThreadSyncListener(ContextWrapper context, NAOSyncListener listener) {
        this.listener = listener;
        // The application context's main looper is used, so the handler does not depend on the
        // thread or component that created this object.
        mainHandler = new Handler(context.getApplicationContext().getMainLooper());
    }

    @Override
    public final void onSyncFailure(NAOERRORCODE errorCode, String info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs on the main thread, at the moment the posted event is
                // delivered.
                if (listener != null)
                    listener.onSynchronizationFailure(errorCode, info);
            }
        });
    }

    @Override
    public final void onSyncSuccess() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(listener != null)
                    listener.onSynchronizationSuccess();
            }
        });
    }
}
