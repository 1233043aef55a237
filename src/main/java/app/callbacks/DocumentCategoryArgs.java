/*
 * Reads the DocumentCategory stored under the ARG_DOCUMENT key of a Bundle, asking for it by
 * class; it returns null when the key is absent.
 */
package app.callbacks;

import android.os.Bundle;

import com.jalletia.one.obtavo.model.DocumentCategory;

public final class DocumentCategoryArgs {
    public static Object getDocumentCategoryArg(Bundle bundle) {
        return bundle.getParcelable("ARG_DOCUMENT", DocumentCategory.class);
    }

}
