/*
 * Returns one of four results by kind from a stored value: a joined list of valid responses as a
 * log line, a new QrCodeDao_Impl built on a QrCodeDatabase_Impl, an auth-session log line, or, for
 * any other kind, an icon tint mode log line.
 */
package com.jalletia.one.view.fragment.community.events;

import android.graphics.PorterDuff;

import app.auth.flow.AuthSession;
import strings.KeyBuilder;
import app.cache.QrCodeDao_Impl;

import com.jalletia.one.qr.db.QrCodeDatabase_Impl;
import com.jalletia.one.viewxt.TextInputDropDown;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ValidResponsesFunction implements Function0 {
    public final int kind;
    public final Object value;

    public ValidResponsesFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                List list = (List) obj;
                // A null list gives null here, which KeyBuilder.build receives between the
                // brackets; a non-null list is joined with ", " and no limit, each option rendered
                // as JSON by ToStringFunction kind 0.
                String joined = list != null ? CollectionsKt.joinToString((Iterable) list, ", ", "", "", -1, "...", new ToStringFunction(0)) : null;
                return KeyBuilder.build("EventQuestionnaireSheet:  validResponses = [", joined, "]");
            case 1:
                QrCodeDatabase_Impl database = (QrCodeDatabase_Impl) obj;
                // Unlike the other branches this returns a new object on each call rather than
                // text.
                return new QrCodeDao_Impl(database);
            case 2:
                return "provideAuthRepository: impl = " + ((AuthSession) obj);
            default:
                PorterDuff.Mode iconTintMode = (PorterDuff.Mode) obj;
                int i2 = TextInputDropDown.DEFAULT_TINT_MODE;
                return "initView: iconTintMode = " + iconTintMode;
        }
    }
}
