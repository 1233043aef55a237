package com.caldedex.libseeuid.common

/**
 * KOREA : 한국어
 * ENGLISH : 영어
 */
enum class SDKLanguage(val languageCode: String) {

    /**
     * languageCode : ko-KR
     */
    KOREA("ko-KR"),
    /**
     * languageCode : en-US
     */
    ENGLISH("en-US")
}
