/*
 * Declares a suspending lookup that returns a nullable, untyped result for a numeric id.
 */
package app.fetch

interface SuspendFetcher {
    suspend fun fetchById(id: Long): Any?
}
