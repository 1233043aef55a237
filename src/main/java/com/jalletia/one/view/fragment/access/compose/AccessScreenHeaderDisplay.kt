/*
 * Choices for the access screen header: building name, company logo, or nothing.
 */
package com.jalletia.one.view.fragment.access.compose

import androidx.annotation.Keep

@Keep
enum class AccessScreenHeaderDisplay {
    BUILDING_NAME,
    COMPANY_LOGO,
    NONE
}
