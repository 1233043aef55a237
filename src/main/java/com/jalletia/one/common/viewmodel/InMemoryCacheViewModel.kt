/*
 * Wraps a KeyValueStore in a ViewModel; set, put and putData all write to it the same way.
 */
package com.jalletia.one.common.viewmodel

import androidx.lifecycle.ViewModel
import app.store.KeyValueStore

class InMemoryCacheViewModel(private val repository: KeyValueStore) : ViewModel() {
    /**
     * Reads cast the key to String, so a non-String key throws ClassCastException.
     */
    operator fun <T> get(key: Any) = repository[key as String] as? T?
        operator fun <T: Any> set(key : Any,  value : T?) {
        repository[key] = value
    }

    /** The same as set, under the name most callers use. */
    fun put(key: Any, value: Any?) {
        repository[key] = value
    }

    fun putData(key: Any, value: Any?) = put(key, value)
}
