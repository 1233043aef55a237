package wallet;

import com.jalletia.one.R;

/**
 * The paths resource of the mobile-keys SDK's file provider (diagnostic files it may share).
 */
public final class ComposeContent {
    public static int diagnostic_file_path = R.xml.diagnostic_file_path;
}
