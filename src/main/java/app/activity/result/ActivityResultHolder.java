/*
 * Mutable pair of a ResultHolder callback and an Intent; both start null.
 */
package app.activity.result;

import android.content.Intent;

import callback.ResultHolder;

public final class ActivityResultHolder {

    public ResultHolder callback;

    public Intent intent;

}
