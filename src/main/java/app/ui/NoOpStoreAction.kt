package app.ui

import com.jalletia.one.community.model.domain.OpcRetailStore

/**
 * Store action that does nothing.
 */
class NoOpStoreAction : (OpcRetailStore) -> Unit {
    /**
     * Ignores the store, for places that need a store callback but take no action.
     */
    override fun invoke(store: OpcRetailStore) = Unit
}
