/*
 * Extends Releasable with one suspending call, loadData, returning any nullable value.
 */
package app.api

import app.util.Releasable

interface AppApi : Releasable {
    suspend fun loadData(): Any?
}
