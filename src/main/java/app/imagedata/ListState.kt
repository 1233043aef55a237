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
    companion object {
        /**
         * Starting state is refreshing, with null posts kept distinct from an empty list.
         */
        val EMPTY = ListState(true, null)
    }
}
