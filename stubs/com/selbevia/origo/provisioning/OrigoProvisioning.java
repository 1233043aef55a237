// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.provisioning;

/** The wallet provisioning of a mobile key: the states of a card and the reasons a setup fails. */
public final class OrigoProvisioning {

    private OrigoProvisioning() {
    }

    public enum CardStatus {
        ACTIVE,
        PROVISION_INITIATED,
        PROVISION_NOT_INITIATED,
        SUSPENDED,
        REVOKED
    }

    public enum SetupStatus {
        INVALID_APPLICATION_ID,
        INTERNAL_SERVER_ERROR,
        UNKNOWN_ERROR,
        SEOS_TRANSACTION_FAILED,
        ADD_CARD_TO_WALLET_CANCELLED,
        ADD_CARD_TO_WALLET_REVOKED,
        ADD_CARD_TO_WALLET_FAILED
    }
}
