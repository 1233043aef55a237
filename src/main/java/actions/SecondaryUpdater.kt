package actions

/** Log message of UserProfileViewModel.updateSecondary: the token read after the update. */
class SecondaryUpdater(private val token: String?) : () -> Any? {
    override fun invoke(): Any? = "updateSecondary: accessToken = $token"
}
