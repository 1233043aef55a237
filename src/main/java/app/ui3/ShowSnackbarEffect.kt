/*
 * Each time a new scope enters composition, dispatches an ActivityItemAction for it through
 * PagerComposables.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.jalletia.one.view.activity.ActivityItemAction

@Composable
fun ShowSnackbarEffect(scope: PageCountPagerState) {
    LaunchedEffect(scope) {
        PagerComposables.dispatch(ActivityItemAction(scope, 2))
    }
}
