/*
 * Shows a non-empty searchQuery in a snackbar with error_unknown, then nulls it so it appears
 * once.
 */
package app.ui

import res.StringResIds

class ErrorMessageCoroutine(
    private val fragment: CommunityFragment,
) {
    fun run() {
        fragment.searchQuery.value?.takeIf {
            it.isNotEmpty()
        }?.let {
            fragment.mainActivity?.showSnackbar(
                message = StringResIds.error_unknown,
                text = it,
            )

            fragment.searchQuery.value = null
        }
    }
}
