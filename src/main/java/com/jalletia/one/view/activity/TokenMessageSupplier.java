/*
 * Builds a log line from a stored string: kind 0 is for the chat token, and any other kind is for
 * an avatar path.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;

public final class TokenMessageSupplier implements Function0 {
    public final int kind; public final String token;
    public TokenMessageSupplier(String token, int kind) { this.kind = kind; this.token = token; }
    // The auth token itself is never written to the log.
    @Override
    public final Object invoke() { String value; String prefix; switch(kind) { case 0: value = this.token == null ? null : "[redacted]"; prefix = "getChatUserToken: authToken = "; break; default: value = this.token; prefix = "setAvatar: path = "; break; } return StringLogFormatter.concat(prefix, value); }
}
