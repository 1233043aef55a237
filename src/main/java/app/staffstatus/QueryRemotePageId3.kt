package app.staffstatus

import com.jalletia.one.obtavo.model.entity.EbStaffStatusRemotePageEntity
import o7.k_2
import r7.b_2

class QueryRemotePageId3 : Function1<b_2, EbStaffStatusRemotePageEntity?> {
    /**
     * Returns the row whose id is 3, or null when there is none; only the first result row is
     * read.
     */
    override fun invoke(_connection: b_2): EbStaffStatusRemotePageEntity? {
        val _stmt = _connection.k0("SELECT * FROM EbStaffStatusRemotePageEntity WHERE id = 3")
        try {
            val _columnIndexOfId = k_2.d(_stmt, "id")
            val _columnIndexOfPage = k_2.d(_stmt, "page")
            val _result = if (_stmt.g0()) {
                val _tmpId: Int
                // The Long id is narrowed to Int, so values outside the Int range would wrap.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpPage: Long
                _tmpPage = _stmt.getLong(_columnIndexOfPage)
                EbStaffStatusRemotePageEntity(_tmpId,_tmpPage)
            } else {
                null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
