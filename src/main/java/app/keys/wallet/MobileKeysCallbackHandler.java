/*
 * Receives the two outcomes of a mobile-keys transaction and routes both through the static
 * dispatch. Each override packs its arguments into an Object array, and dispatch picks the failure
 * or completion path from its first two arguments. The failure path passes the endpoint id and
 * exception onward and calls i on the stored setup callback. The completion path passes the keys
 * implementation and endpoint id onward and calls f. Each dispatch also rewrites one of two static
 * counters that all instances share.
 */
package app.keys.wallet;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.selbevia.origo.OrigoMobileKeysImpl;
import com.selbevia.origo.api.OrigoMobileKeys;
import com.selbevia.origo.api.OrigoMobileKeysException;
import com.selbevia.origo.provisioning.OrigoProvisioning;
import com.selbevia.origo.provisioning.data.response.OrigoEndpointSetupErrorResponse;
import com.selbevia.origo.wallet.listener.OrigoEndPointSetupCallback;

public final class MobileKeysCallbackHandler implements MobileKeysCallback {
    /**
     * Both counters are static, so every handler instance and every dispatch read and write the
     * same pair. They start at 0 and 1, and each update adds a positive amount to a value in
     * 0..127 and takes % 128, so they stay within 0..127.
     */
    public static int primaryCounter;
    public static int secondaryCounter = 1;
    /**
     * endpointId, setupCallback and mobileKeysImpl are plain public fields that neither
     * constructor sets. They must be assigned before a transaction callback arrives, because
     * dispatch reads handler.setupCallback and calls a method on it.
     */
    public String endpointId;
    public OrigoEndPointSetupCallback setupCallback;
    public OrigoMobileKeysImpl mobileKeysImpl;

    public MobileKeysCallbackHandler() {
        throw null;
    }

    public MobileKeysCallbackHandler(int marker) {}

    // The first two arguments choose between the failure path and the completion path.
    public static void dispatch(int selector, int complement, int identity, Object[] args) {
        int inverted = ~complement;
        // For every identity value the whole expression reduces to selector + complement, which a
        // bit-by-bit check of all eight cases confirms. The completion handler passes a pair
        // summing to 1 and skips this block. The failure handler passes a pair summing to 0 and
        // enters it.
        if ((~(~selector | identity) | inverted) * 301
                + ((~(inverted | identity) | ~(~identity | selector)) * -301 + (~(selector | complement | identity) * -301 + (complement * 302 + selector * -300))) != 1) {
            // On the failure path, args holds the handler and the MobileKeysException passed to
            // handleMobileKeysTransactionFailed.
            MobileKeysCallbackHandler handler = (MobileKeysCallbackHandler) args[0];
            MobileKeysException error = (MobileKeysException) args[1];
            com.selbevia.origo.api.d_2.g().o(handler.endpointId, error);
            OrigoEndPointSetupCallback callback = handler.setupCallback;
            new OrigoEndpointSetupErrorResponse(OrigoProvisioning.SetupStatus.SEOS_TRANSACTION_FAILED);
            new OrigoMobileKeysException(error);
            callback.i();
            int secondary = MobileKeysCallbackHandler.secondaryCounter;
            int masked = secondary & 0x47;
            // This simplifies to secondaryCounter + 71. ~-(-y) equals -y - 1, and (s & 0x47) + ((s
            // ^ 0x47) | (s & 0x47)) equals s + 0x47. Starting from 1 it gives 72, which becomes
            // primaryCounter.
            int next = masked - ~-(-(secondary ^ 0x47 | masked)) - 1;
            MobileKeysCallbackHandler.primaryCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 1 / 0;
            }
            return;
        }
        // On the completion path, args holds only the handler, so args[1] is never read here.
        MobileKeysCallbackHandler handler = (MobileKeysCallbackHandler) args[0];
        int primary = MobileKeysCallbackHandler.primaryCounter;
        int masked = primary & 0x3d;
        // By the same and/or identity this equals primaryCounter + 61. From 0 it gives 61, which
        // is stored in secondaryCounter and then replaced at the end of the method.
        int next = masked + (primary ^ 0x3d | masked);
        MobileKeysCallbackHandler.secondaryCounter = next % 128;
        if (next % 2 == 0) {
            // Both branches pass the keys implementation and endpoint id to n, then call f on the
            // setup callback.
            com.selbevia.origo.api.d_2.g().n(handler.mobileKeysImpl, handler.endpointId);
            OrigoEndPointSetupCallback callback = handler.setupCallback;
            OrigoMobileKeys.Target target = OrigoMobileKeys.Target.SEOS_SDK;
            callback.f();
            int trap = 26 / 0;
        } else {
            com.selbevia.origo.api.d_2.g().n(handler.mobileKeysImpl, handler.endpointId);
            OrigoEndPointSetupCallback callback = handler.setupCallback;
            OrigoMobileKeys.Target target = OrigoMobileKeys.Target.SEOS_SDK;
            callback.f();
        }
        int updated = MobileKeysCallbackHandler.primaryCounter;
        // The arguments reduce so the result is (primaryCounter + 33) % 128, since (u ^ 0x21) -
        // ~((u & 0x21) << 1) - 1 equals u + 0x21. With primaryCounter at 72, secondaryCounter
        // becomes 105.
        MobileKeysCallbackHandler.secondaryCounter = MathUtils.subtractAndMod(updated & ~0x21 | ~updated & 0x21, ~((updated & 0x21) << 1), 1, 128);
    }

    @Override // com.assaabloy.mobilekeys.api.MobileKeysCallback
    public final void handleMobileKeysTransactionCompleted() {
        Object[] args = {this};
        // -419569942 + 419569943 is 1, which selects the completion path. The identity hash has no
        // effect on the choice.
        dispatch(-419569942, 419569943, System.identityHashCode(this), args);
    }

    @Override // com.assaabloy.mobilekeys.api.MobileKeysCallback
    public final void handleMobileKeysTransactionFailed(MobileKeysException error) {
        Object[] args = {this, error};
        // 518123608 + -518123608 is 0, which selects the failure path.
        dispatch(518123608, -518123608, System.identityHashCode(this), args);
    }
}
