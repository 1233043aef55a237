/*
 * Holds a three-part version number with value equality over major, minor and patch, and a
 * hashCode built from the same three fields so equal versions hash alike.
 */
package app.security.crypto

class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
) {

    override fun equals(other: Any?) = (other is AppVersion)
            && major == other.major
            && minor == other.minor
            && patch == other.patch

    override fun hashCode(): Int {
        var result = major.hashCode()
        result = 31 * result + minor.hashCode()
        result = 31 * result + patch.hashCode()
        return result
    }

    override fun toString() = "VersionInfo(major=$major, minor=$minor, patch=$patch)"

}
