package app.account

import com.jalletia.one.profile.model.UserProfile

/** Log message of the profile about to be sent in an update (kind 1). */
class ProfileLogLambda(private val profile: UserProfile, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "updateUserProfile: profile = $profile"
}
