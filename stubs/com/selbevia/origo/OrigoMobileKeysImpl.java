// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app
// calls, written from its callers.
package com.selbevia.origo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selbevia.origo.api.OrigoEndpointInfo;
import com.selbevia.origo.api.OrigoMobileKey;
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode;
import com.selbevia.origo.api.OrigoMobileKeysException;
import com.selbevia.origo.api.OrigoMobileKeysProgressCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's mobile keys. endpointSetup registers the phone with an invitation code and
 * endpointUpdate fetches its keys: the stand-in keeps them in memory, one key per registration,
 * and reports each result on the main thread as the SDK does.
 */
public class OrigoMobileKeysImpl {
    public final Logger logger = LoggerFactory.getLogger("OrigoMobileKeys");
    /** Told how adding a key to the phone's wallet ended; nobody adds one here. */
    public com.selbevia.origo.wallet.listener.OrigoWalletSetupCallbackListener origoWalletSetupCallbackListener;
    private final Context context;
    private final String applicationId;
    private String seosId;
    private final List<OrigoMobileKey> keys = new ArrayList<>();

    public OrigoMobileKeysImpl(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    public synchronized boolean isEndpointSetupComplete() {
        return seosId != null;
    }

    public synchronized List<OrigoMobileKey> listMobileKeys() {
        return new ArrayList<>(keys);
    }

    public synchronized OrigoEndpointInfo getEndpointInfo() throws OrigoMobileKeysException {
        if (seosId == null) {
            throw new OrigoMobileKeysException(OrigoMobileKeysApiErrorCode.ENDPOINT_NOT_SETUP, "Endpoint is not set up");
        }
        return new OrigoEndpointInfo(seosId);
    }

    public void applicationStartup(OrigoMobileKeysProgressCallback callback) {
        post(callback, null);
    }

    public void endpointSetup(OrigoMobileKeysProgressCallback callback, String invitationCode) {
        OrigoMobileKeysException error = null;
        synchronized (this) {
            if (invitationCode == null || !invitationCode.matches("[0-9A-Za-z-]{4,}")) {
                error = new OrigoMobileKeysException(OrigoMobileKeysApiErrorCode.INVALID_INVITATION_CODE, "Invalid invitation code");
            } else {
                seosId = String.valueOf(Math.abs((long) invitationCode.hashCode()) % 100000000L);
            }
        }
        post(callback, error);
    }

    public void endpointUpdate(OrigoMobileKeysProgressCallback callback) {
        OrigoMobileKeysException error = null;
        synchronized (this) {
            if (seosId == null) {
                error = new OrigoMobileKeysException(OrigoMobileKeysApiErrorCode.ENDPOINT_NOT_SETUP, "Endpoint is not set up");
            } else if (keys.isEmpty()) {
                keys.add(new OrigoMobileKey(seosId));
            }
        }
        post(callback, error);
    }

    private static void post(OrigoMobileKeysProgressCallback callback, OrigoMobileKeysException error) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) callback.g(error);
            else callback.handleMobileKeysTransactionCompleted();
        });
    }

    /** The SDK's dispatcher of its transaction bookkeeping; nothing is kept here. */
    public static void dispatchEvent(Object[] args, int selector, int complement, int identity) {
    }

    /** Forgets the environment stored for the last transaction; none is stored here. */
    public void clearLastStoredEnvironment() {
    }

    /** The pass was revoked or the endpoint deregistered: the phone is no longer set up and holds no keys. */
    public synchronized void onRevokeOrDegistered() {
        seosId = null;
        keys.clear();
    }
}
