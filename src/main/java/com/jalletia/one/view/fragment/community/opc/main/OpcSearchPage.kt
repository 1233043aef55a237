/*
 * Two search page states, which @Keep shields from shrinking and renaming.
 */
package com.jalletia.one.view.fragment.community.opc.main

import androidx.annotation.Keep

@Keep
enum class OpcSearchPage {
    DROP_DOWN, RESULTS
}
