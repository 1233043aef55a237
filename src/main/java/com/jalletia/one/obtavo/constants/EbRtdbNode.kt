/*
 * Broadcast nodes, each with a slash-prefixed path and its bare key.
 */
package com.jalletia.one.obtavo.constants

import androidx.annotation.Keep

@Keep
enum class EbRtdbNode(val path: String, val key: String) {
    BROADCAST_INFO("/broadcast-info", "broadcast-info"),
    OFFICE_COUNT("/office-count", "office-count"),
    USER_NO_RESPONSE("/user-no-response", "user-no-response"),
    /**
     * Both path and key are empty here.
     */
    ALL("", "");
}
