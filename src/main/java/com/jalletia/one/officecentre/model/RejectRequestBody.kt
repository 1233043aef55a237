/*
 * Carries a single reject remark, and @Keep keeps the class from being removed or renamed by
 * shrinking.
 */
package com.jalletia.one.officecentre.model

import androidx.annotation.Keep

@Keep
data class RejectRequestBody(val rejectRemark: String)
