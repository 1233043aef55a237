/*
 * On each invoke, asks the repository's DAO to count the rows for the stored user id and toDate,
 * and formats the result into the after-insert log line. The count is therefore read when the
 * message is built, not when this object is created.
 */
package app.veltemex;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class AfterInsertCountMessage implements Function0 {
    public final QrCodeRepositoryImpl $this_run;
    public final long $toDate;
    public final long userId;

    public AfterInsertCountMessage(QrCodeRepositoryImpl qrCodeRepository, long userId, long toDate) {
        this.$this_run = qrCodeRepository;
        this.userId = userId;
        this.$toDate = toDate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LongLogFormatter.format(this.$this_run.getQrCodeDao().countByUserAndOffice(this.userId, this.$toDate),
                "saveVelteMexData: after insert => count = ");
    }
}
