/*
 * Counts the rows for the stored user id and toDate through the repository's DAO and formats the
 * number into the before-cleanup log line. The database is queried each time invoke runs, not at
 * construction.
 */
package app.veltemex;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class BeforeCleanupCountMessage implements Function0 {
    public final QrCodeRepositoryImpl $this_run;
    public final long $toDate;
    public final long userId;

    public BeforeCleanupCountMessage(QrCodeRepositoryImpl qrCodeRepository, long userId, long toDate) {
        this.$this_run = qrCodeRepository;
        this.userId = userId;
        this.$toDate = toDate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LongLogFormatter.format(this.$this_run.getQrCodeDao().countByUserAndOffice(this.userId, this.$toDate),
                "deleteOldVelteMexData: before cleanup => count = ");
    }
}
