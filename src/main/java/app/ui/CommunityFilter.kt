package app.ui

/**
 * A filter applied to the community (marketplace) feed.
 */
sealed interface CommunityFilter {
    /** Free text; null or blank clears the search. */
    data class SearchFilter(val text: String?) : CommunityFilter
    /** The category codes chosen on the filter sheet; null or empty clears them. */
    data class CategoryFilter(val codes: List<String>?) : CommunityFilter
}
