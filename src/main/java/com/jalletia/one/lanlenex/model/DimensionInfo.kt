package com.jalletia.one.lanlenex.model

import androidx.annotation.Keep

/** A locker size, as the backend lists them per station (read through DimensionInfoMapToken). The app reads none of its fields. */
@Keep
class DimensionInfo
