package app.dravifen

import r7.d_2

class CalnoLorQueryBinder(
    private val userId: Long,
    private val officeCentreId: Long,
    private val sortDirection: String,
    private val tab: String
) : (d_2) -> Unit {
    /**
     * Indexes 1 to 4 follow the placeholder order in the SELECT of pagedEntries. Reordering binds
     * values to the wrong columns.
     */
    override fun invoke(statement: d_2) {
        val _stmt: d_2 = statement
        var _argIndex: Int = 1
        _stmt.d(_argIndex, userId)
        _argIndex = 2
        _stmt.d(_argIndex, officeCentreId)
        _argIndex = 3
        _stmt.m(_argIndex, sortDirection)
        _argIndex = 4
        _stmt.m(_argIndex, tab)
    }
}
