package app.navigation.graph

import com.jalletia.common.model.Status

/**
 * The callback ResourceStatusObserver and FetchErrorAction hand each fetch update to: the status,
 * the data (only on success) and the error text.
 */
typealias FetchResultHandler = (Status, Any?, String?) -> Unit
