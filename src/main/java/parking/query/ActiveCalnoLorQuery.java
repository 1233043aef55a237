/*
 * Deferred query that builds a pager over ACTIVE entries from the CalnoLor DAO, sorted by the
 * captured SortOrder.
 */
package parking.query;

import com.jalletia.one.common.constants.SortOrder;
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDatabase;

import kotlin.jvm.functions.Function0;

import app.dravifen.CalnoLorDao;
import app.dravifen.CalnoLorRepositoryKt;
import auth.AuthRepository;

public final class ActiveCalnoLorQuery implements Function0 {
    public final AuthRepository repository;
    public final CalnoLorInfoDatabase database;
    public final SortOrder sortOrder;

    public ActiveCalnoLorQuery(CalnoLorInfoDatabase database, AuthRepository repository, SortOrder sortOrder) {
        this.database = database;
        this.repository = repository;
        this.sortOrder = sortOrder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The DAO and the sort value are fetched on every invocation, so each call yields a new
        // pager.
        CalnoLorDao dao = this.database.getCalnoLorInfoDao();
        String value = this.sortOrder.getValue();
        // Only the status string differs from PendingCalnoLorQuery.
        return CalnoLorRepositoryKt.calnoLorPager(dao, this.repository, value, "ACTIVE");
    }
}
