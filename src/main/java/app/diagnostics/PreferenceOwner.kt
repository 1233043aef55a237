/*
 * Ties an owner's preferences and key store to a namespace, which defaults to its class's
 * qualified name.
 */
package app.diagnostics

import android.content.SharedPreferences
import app.store.KeyValueStore

interface PreferenceOwner {
    /**
     * The default throws for anonymous or local owner classes, which have no qualifiedName.
     */
    val namespace: String get() = Names.qualifiedNameOf(this)
    val preferences: SharedPreferences
    val keyStore: KeyValueStore

    object Names {
        /**
         * Fully qualified name of the owner's class.
         */
        fun qualifiedNameOf(owner: PreferenceOwner): String =
            owner::class.qualifiedName!!
    }
}
