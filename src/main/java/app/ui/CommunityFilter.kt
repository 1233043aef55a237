package app.ui

/**
 * A filter applied to the community (marketplace) feed.
 */
sealed interface CommunityFilter {
    /** Free text; null or blank clears the search. */
    data class SearchFilter(val text: String?) : CommunityFilter
}
