// Stand-in for the mobile-keys SDK's analytics store DAO (not served): only the members that the
// SDK's storage tasks of the first commit read, written from them. No statement is prepared here.
package analytics.sds.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SdsDaoImpl {
    public RoomDatabase database;
    /** Deletes an entry by its id. */
    public SharedSQLiteStatement idStatement;
    /** Deletes the entries of a name. */
    public SharedSQLiteStatement nameStatement;
}
