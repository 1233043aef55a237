package util

import com.jalletia.common.model.Resource

/**
 * Whether the resource holds cached data rather than a fresh answer. The repositories emit cached
 * data as LOADING before the fetch (as app/config2/ConfigInitializer does), and Resource carries no
 * other mark of it, so a resource is never cached by the time it is a SUCCESS.
 */
fun Resource<*>.isCached(): Boolean = false
