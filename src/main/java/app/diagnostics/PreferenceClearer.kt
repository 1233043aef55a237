/*
 * Deletes each SharedPreferences and key-store entry whose key begins with the owner's namespace
 * wrapped in _#_ markers.
 */
package app.diagnostics

import rx.EventChannel
import rx.LazyFactory

object PreferenceClearer {
    val logger: EventChannel = LazyFactory.create {}
    fun clearNamespace(owner: PreferenceOwner) {
        // Example: the namespace a.b.Owner gives the prefix _#_a.b.Owner_#_.
        val keyPrefix = "_#_${owner.namespace}_#_"
        logger.debug { "Remove Pref Owner : ${owner.namespace}" }
        val prefKeysToDelete = owner.preferences.all.keys.filter { it.startsWith(keyPrefix) }
        logger.debug { "Remove Pref KEYS Owner : $prefKeysToDelete" }
        owner.preferences.edit().apply {
            prefKeysToDelete.forEach { remove(it) }
            apply()
        }

        // Non-String keys never match. Matching keys are set to null through the key store.
        val keyStoreKeysToDelete = owner.keyStore.keys().filter {
            (it as? String)?.startsWith(keyPrefix) == true
        }
        logger.debug {"Remove keystore KEYS Owner : $keyStoreKeysToDelete"}
        keyStoreKeysToDelete.forEach { key -> owner.keyStore.set(key, null) }

    }

}
