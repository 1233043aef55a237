package app.calnolor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalletia.one.R

/** The termination screen's top bar: its title, and the back arrow, which calls onBack. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalnoLorTopBarContent(onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.terminate_season_parking)) },
        navigationIcon = { BackArrowComposable(onBack)() }
    )
}
