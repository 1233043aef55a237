/*
 * Maps kind to a message about a backend response, a list of pictures or an intent, and builds the
 * text only when invoke runs.
 */
package app.mobileaccess;

import android.content.Intent;

import app.ui.screens.SelectionFormatter;

import com.jalletia.one.common.model.BackEndResponse;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;

/**
 * Kind 0 expects a BackEndResponse, kind 1 a SnapshotStateList, and any other kind an Intent. The
 * string is built only when invoked.
 */
public final class IntentResultMessage implements Function0 {
    public final int kind;
    public final Object target;

    public IntentResultMessage(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "getQrCode: body = " + ((BackEndResponse) this.target);
            case 1:
                // joinToString separates items with ", " and adds no prefix or postfix. A limit of
                // -1 keeps every item, so the "..." truncation text is never added.
                // SelectionFormatter(1) converts each item; for example, items a and b formatted
                // as is give "onRemoveImage: pictures = a, b".
                return StringLogFormatter.concat("onRemoveImage: pictures = ", CollectionsKt.joinToString((SnapshotStateList) this.target, ", ", "", "", -1, "...", new SelectionFormatter(1)));
            default:
                return "parseResult: intent = " + ((Intent) this.target);
        }
    }
}
