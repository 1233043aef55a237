/*
 * Queries the DAO for the count of rows matching the stored user id and toDate, then formats that
 * count into the post-cleanup log line. The query runs on each invoke, so the count reflects the
 * table at that moment, not at construction.
 */
package app.veltemex;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class AfterCleanupCountMessage implements Function0 {
    public final QrCodeRepositoryImpl $this_run;
    public final long $toDate;
    public final long userId;

    public AfterCleanupCountMessage(QrCodeRepositoryImpl qrCodeRepository, long userId, long toDate) {
        this.$this_run = qrCodeRepository;
        this.userId = userId;
        this.$toDate = toDate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LongLogFormatter.format(this.$this_run.getQrCodeDao().countByUserAndOffice(this.userId, this.$toDate),
                "deleteOldVelteMexData:  after cleanup => count = ");
    }
}
