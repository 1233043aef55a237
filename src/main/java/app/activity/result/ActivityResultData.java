package app.activity.result;

import android.content.Intent;

/**
 * Result code and data returned by an activity.
 */
public final class ActivityResultData {

    /**
     * The numeric result code supplied by the other activity when finishing.
     */
    public int resultCode;

    /**
     * The intent data that was returned by the other activity.
     */
    public Intent data;

    /**
     * A null data prints as "null" through string concatenation, so this does not throw.
     */
    @Override
    public String toString() {
        return "ActivityResult{" +
                "resultCode=" + resultCode +
                ", data=" + data +
                '}';
    }

}
