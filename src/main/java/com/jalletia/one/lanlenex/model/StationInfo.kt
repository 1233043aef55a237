package com.jalletia.one.lanlenex.model

import androidx.annotation.Keep

/** A smart-locker station, as the backend lists it (read through StationInfoListToken). The app reads none of its fields. */
@Keep
class StationInfo
