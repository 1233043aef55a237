/*
 * A query whose SQL is the given text, returned as is, with no bound arguments.
 */
package sqlite

class SearchQuery(val query: String) : SqliteQuery {
    override val sql: String
        get() = query

    @Suppress("UNUSED_PARAMETER")
    override fun bindTo(statement: SqliteProgram) {}

    class Unused
}
