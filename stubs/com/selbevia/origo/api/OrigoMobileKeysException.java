// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

/** A failed mobile-keys call, with its error code and a readable cause. */
public class OrigoMobileKeysException extends Exception {
    private final OrigoMobileKeysApiErrorCode errorCode;
    private final String causeMessage;

    public OrigoMobileKeysException(OrigoMobileKeysApiErrorCode errorCode, String causeMessage) {
        super(errorCode + ": " + causeMessage);
        this.errorCode = errorCode;
        this.causeMessage = causeMessage;
    }

    /** The SDK's failure, as an internal error. */
    public OrigoMobileKeysException(com.assaabloy.mobilekeys.api.MobileKeysException cause) {
        this(OrigoMobileKeysApiErrorCode.INTERNAL_ERROR, cause.getMessage());
        initCause(cause);
    }

    public OrigoMobileKeysApiErrorCode getErrorCode() {
        return errorCode;
    }

    public String getCauseMessage() {
        return causeMessage;
    }
}
