package app.calnolor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.jalletia.one.R

/** The new application form's top bar: the back arrow, which calls onBack, and Submit, which calls onSubmit. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalnoLorTopBar(onBack: () -> Unit, onSubmit: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.new_season_parking)) },
        navigationIcon = { BackArrowComposable(onBack)() },
        actions = { TextButton(onSubmit) { Text(stringResource(R.string.submit)) } },
    )
}

/**
 * The change-of-vehicle form's top bar: the back arrow, which calls onBack, and Done, enabled while
 * [doneEnabled] holds true (the terms accepted), which sets [doneTrigger] to the time of the tap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalnoLorTopBar(onBack: () -> Unit, doneEnabled: MutableState<Boolean>, doneTrigger: MutableLongState) {
    TopAppBar(
        title = { Text(stringResource(R.string.change_of_vehicle)) },
        navigationIcon = { BackArrowComposable(onBack)() },
        actions = {
            TextButton({ doneTrigger.longValue = System.currentTimeMillis() }, enabled = doneEnabled.value) {
                Text(stringResource(R.string.done))
            }
        },
    )
}
