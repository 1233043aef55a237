/*
 * Returns a message chosen by kind: kind 0 shows a QrCode, kind 1 a described Resource, and any
 * other kind the byte size of the file whose path is the target.
 */
package app.mobileaccess;

import auth.coroutines.ToStringHelpers;

import com.jalletia.common.model.Resource;
import com.jalletia.one.qr.model.QrCode;

import java.io.File;

import kotlin.jvm.functions.Function0;

import strings.AccountLogFormatter;

public final class QrResultMessage implements Function0 {
    public final int kind;
    public final Object target;

    public QrResultMessage(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Long size;
        switch (this.kind) {
            case 0:
                return "getVelteMexCode: qrCode = " + ((QrCode) this.target);
            case 1:
                return ToStringHelpers.describe("BlackListStateListener: resource = ", (Resource) this.target);
            default:
                String path = (String) this.target;
                // A null path gives a null size, and a path to a file that does not exist gives 0.
                // For example, a missing file reports 0, while an existing 2048-byte file reports
                // 2048.
                if (path != null) {
                    File file = new File(path);
                    size = Long.valueOf(file.exists() ? file.length() : 0L);
                } else {
                    size = null;
                }
                return AccountLogFormatter.concat("Crop output size ", size);
        }
    }
}
