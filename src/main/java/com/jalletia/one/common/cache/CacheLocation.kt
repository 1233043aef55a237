package com.jalletia.one.common.cache

/** Where a cached backend answer is kept. */
enum class CacheLocation {
    PERSISTENT_MEMORY
}
