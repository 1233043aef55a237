/*
 * Reads the PromotionInfo parcelable stored under "ARG_DETAILS" using the typed getParcelable
 * overload added in API 33.
 */
package app.obtavo.ui;

import android.os.Bundle;

import com.jalletia.one.community.model.PromotionInfo;

public final class PromotionDetailsReader {
    public static Object readPromotionDetails(Bundle bundle) {
        return bundle.getParcelable("ARG_DETAILS", PromotionInfo.class);
    }
}
