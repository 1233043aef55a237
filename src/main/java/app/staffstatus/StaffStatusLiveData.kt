package app.staffstatus

import androidx.room.RoomDatabase
import com.jalletia.one.obtavo.model.entity.EbStaffStatusEntity
import com.jalletia.one.view.fragment.FragmentResultHandler
import g7.a0_2
import l7.h_2
import o7.b_2

class StaffStatusLiveData(
    query: a0_2,
    val dao: EmergencyBroadcastDaoImpl,
    database: RoomDatabase,
    tables: Array<String>,
) : h_2<EbStaffStatusEntity>(query, database, *tables) {

    /**
     * Runs on dao.database, the same instance the DAO's writes use, with the read flags true,
     * false.
     */
    override suspend fun e(query: a0_2, index: Int) = b_2.e(
        dao.database,
        FragmentResultHandler(query, dao),
        true,
        false,
    )
}
