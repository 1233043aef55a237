package cache

import android.content.SharedPreferences
import codecimpl.DefaultCodec
import logging.Logging

/** A named part of the shared preferences: its keys are "_#_<name>_#_<key>". */
interface PreferenceCache {
    val name: String
    val preferences: SharedPreferences
    val codec: DefaultCodec
}

/** Logger of the cached-object reads. */
val cacheLogger = Logging.logger {}
