package app.di;

/**
 * XML resource ids; each field names a file inside res/xml/.
 */
public final class XmlResIds {

    /**
     * Values rise with the names but skip numbers, for example 2132148224 then 2132148227, so none
     * can be derived from a neighbour.
     */
    public static int backup_rules = 2132148224;

    public static int file_path = 2132148227;

    public static int network_security_config = 2132148230;

    public static int provider_paths = 2132148232;

    public static int root_preferences = 2132148233;

    /**
     * HCE service configuration
     */
    public static int seos_hce_service = 2132148234;

}
