package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.MutableIntState;

public final class ScrollIndexHelper {
    /**
     * Sets the fragment's scroll index to the state's current value plus the given offset.
     *
     * @param listState  The state holding the current index.
     * @param offset     The offset value (e.g., -1 to subtract 1).
     * @param fragment   The CommunityEventDetailsFragment instance.
     */
    public static void applyIndexOffset(MutableIntState listState, int offset, CommunityEventDetailsFragment fragment) {
        int currentIndex = listState.getIntValue();
        // The sum is stored as is: index 0 with offset -1 gives -1, and int overflow wraps.
        fragment.setScrollIndex(currentIndex + offset);
    }
}
