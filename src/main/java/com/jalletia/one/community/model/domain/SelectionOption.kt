package com.jalletia.one.community.model.domain

import androidx.annotation.Keep

/** Whether an add-on takes one option or several. */
@Keep
enum class SelectionOption {
    SINGLE_SELECT,
    MULTI_SELECT
}
