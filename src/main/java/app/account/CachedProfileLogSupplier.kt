package app.account

import kotlin.jvm.internal.Ref

/** Log message of the profile held in memory before the preferences are read (kind 2). */
class CachedProfileLogSupplier(private val profile: Ref.ObjectRef<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "getUserProfile: memoryCachedProfile = ${profile.element}"
}
