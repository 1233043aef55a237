/*
 * Pairs each tab's index, counting from 0, with the EbResponseType of the same name.
 */
package com.jalletia.one.view.fragment.fm.emergency.compose.components

import androidx.annotation.Keep
import com.jalletia.one.obtavo.constants.EbResponseType

@Keep
enum class EbTabLocation(val index: Int, val type: EbResponseType) {
    NO_RESPONSE(0, EbResponseType.NO_RESPONSE),
    PRESENT(1, EbResponseType.PRESENT),
    ABSENT(2, EbResponseType.ABSENT)
}
