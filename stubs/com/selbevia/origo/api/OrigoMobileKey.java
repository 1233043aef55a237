// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

/** One mobile key held on the phone; c() is its card number. */
public class OrigoMobileKey {
    private final String cardNumber;

    public OrigoMobileKey(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String c() {
        return cardNumber;
    }

    @Override
    public String toString() {
        return "OrigoMobileKey{" + cardNumber + "}";
    }
}
