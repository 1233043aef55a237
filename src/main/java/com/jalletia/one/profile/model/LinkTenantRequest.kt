package com.jalletia.one.profile.model

import androidx.annotation.Keep

/**
 * Body of users/registration/tenant-id-verification: the office centres to link.
 */
@Keep
data class LinkTenantRequest(val officeCentreIds: List<Long>)
