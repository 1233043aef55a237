/*
 * A query described by its SQL text and a step that binds its arguments.
 */
package sqlite

interface SqliteQuery {
    val sql: String
    fun bindTo(statement: SqliteProgram)
}
