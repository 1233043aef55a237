package app.imagedata

import com.jalletia.one.community.model.PostDetails
import rx.EventChannel
import rx.LazyFactory

/** The community list screen's log (register logs the list state it is given). */
val listStateCallbacks: EventChannel = LazyFactory.create {}

data class ListState(
        val isRefreshing: Boolean,
        val posts: List<PostDetails>?
) {
    /** The form the list screens' load results build: the posts first, then the refreshing flag. */
    @Suppress("UNCHECKED_CAST")
    constructor(list: List<*>?, loading: Boolean) : this(loading, list as List<PostDetails>?)

    companion object {
        /**
         * Starting state is refreshing, with null posts kept distinct from an empty list.
         */
        val EMPTY = ListState(true, null)
    }
}
