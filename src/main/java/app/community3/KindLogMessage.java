/*
 * Builds one of two log messages from the stored text, but only when invoke runs. Tag 0 gives the
 * fragment-result kind line, and any other tag gives the biometrics login-data line.
 */
package app.community3;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class KindLogMessage implements Function0 {
    public final int $tag;
    public final String $message;

    public KindLogMessage(String message, int tag) {
        this.$tag = tag;
        this.$message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                return StringLogFormatter.format("fragmentResultListener: kind = ", this.$message);
            default:
                return StringLogFormatter.format("setupBiometrics: loginData = ", this.$message);
        }
    }
}
