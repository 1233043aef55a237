package app.files

/**
 * Build settings: which header the access screen shows, the API certificate pins and the HID
 * pass activation URL of an office centre.
 */
interface FileIndex {
    fun showsBuildingName(): Boolean
    fun showsCompanyLogo(): Boolean
    fun listNames(): Array<String>
    fun lookupName(fileId: Long): String

    /** The application id, which the login, trusted-device and token calls send. */
    val applicationId: String get() = "com.jalletia.one"

    val appId: String get() = applicationId

    /** The version shown on the About screen (the build sets no other). */
    val VERSION_NAME: String get() = "1.0"
}
