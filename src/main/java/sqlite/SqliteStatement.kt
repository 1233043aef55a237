/*
 * A program that can run itself, return an update or delete count, or return a single long.
 */
package sqlite

interface SqliteStatement : SqliteProgram {

    fun execute()

    fun executeUpdateDelete(): Int

    fun simpleQueryForLong(): Long
}
