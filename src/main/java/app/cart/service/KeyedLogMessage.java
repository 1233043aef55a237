/*
 * Builds a log message only when invoked, from a stored value. The kind picks both the cast and
 * the text: a paging refresh key, a failed JSON conversion of a CalnoLorInfoDbEntity, or a QR
 * code.
 */
package app.cart.service;

import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity;
import com.jalletia.one.qr.model.QrCode;

import strings.AccountLogFormatter;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 needs a Long, kind 1 a CalnoLorInfoDbEntity, and any other kind a QrCode.
 */
public final class KeyedLogMessage implements Function0 {
    public final Object value;

    public final int kind;

    public KeyedLogMessage(Object target, int value) {
        kind = value;
        this.value = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Object object = value;
                // The cast accepts null, and a null key reaches the formatter unchanged.
                Long key = (Long) object;
                return AccountLogFormatter.appendLong("getRefreshKey: key = ", key);
            case 1:
                CalnoLorInfoDbEntity entry = (CalnoLorInfoDbEntity) value;
                String string = entry.getJsonData();
                String name = string;
                // The entity's raw JSON text is placed between the failure prefix and the " to
                // CalnoLorInfo2." suffix.
                return KeyBuilder.concat("toCalnoLorInfo2: Failed to convert ", name, " to CalnoLorInfo2.");
            default:
                QrCode qrCode = (QrCode) value;
                // String concatenation uses the QR code's toString(), or writes "null" when no
                // code is stored.
                return "updateQrImage: qrCode = " + qrCode;
        }
    }
}
