package com.jalletia.one.lanlenex.model

import androidx.annotation.Keep

/** A site of the smart-locker service, as the backend lists it (read through SiteInfoListToken). The app reads none of its fields. */
@Keep
class SiteInfo
