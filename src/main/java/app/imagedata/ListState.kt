package app.imagedata

import com.jalletia.one.community.model.PostDetails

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
