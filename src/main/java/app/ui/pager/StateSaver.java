package app.ui.pager;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Saves and restores state.
 */
public interface StateSaver {
    /**
     * Maintain compatibility with {@link #restoreState(Parcelable)} by using this {@code Bundle}.
     */
    Bundle saveState();

    /**
     * Restore the instance state previously saved by {@link #saveState()}.
     *
     * @param state parcelable saved previously
     */
    void restoreState(Parcelable state);
}
