package app.invitation.db

class ResponseQueryBinder(
    val userUuid: String,
    val officeCentreUuid: String,
    val searchStatus: String
) : Function1<r7.d_2, Unit> {
    /**
     * Indexes 1 to 3 must follow the order of the ? placeholders in the observeResponses SELECT.
     */
    override fun invoke(_stmt: r7.d_2) {
        var _argIndex = 1
        _stmt.m(_argIndex, userUuid)
        _argIndex = 2
        _stmt.m(_argIndex, officeCentreUuid)
        _argIndex = 3
        _stmt.m(_argIndex, searchStatus)
    }
}
