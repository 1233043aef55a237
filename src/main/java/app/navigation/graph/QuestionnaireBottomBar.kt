/*
 * Composable that draws the snackbar host for a SnackbarHostState it is given, inset 16 dp at both
 * sides and 56 dp from the top, with no bottom inset.
 */
package app.navigation.graph

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.questionnaire.SnackbarComponents
import androidx.compose.material3.SnackbarHostState

/**
 * The state is passed in rather than created here, so snackbars shown on it elsewhere, as in
 * SubmitAnswersCoroutine, appear in this host.
 */
internal class QuestionnaireBottomBar(private val repository: SnackbarHostState) {
    @Composable
    operator fun invoke() {
        SnackbarComponents.SnackbarHost(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 56.dp,
                end = 16.dp
            ), repository
        )
    }
}
