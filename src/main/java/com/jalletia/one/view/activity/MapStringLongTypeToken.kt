package com.jalletia.one.view.activity

import com.google.gson.reflect.TypeToken

/**
 * TypeToken for deserializing Gson values into:
 *
 * ```
 * Map<String, Long>
 * ```
 */
class MapStringLongTypeToken : TypeToken<Map<String, @JvmWildcard Long>>()
