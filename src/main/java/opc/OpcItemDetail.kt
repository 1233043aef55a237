package opc

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The item detail of an OPC screen that ComposeContentLambda draws from a title alone: the title. */
@Composable
fun OpcItemDetail(title: String, modifier: Modifier = Modifier) {
    Text(text = title, modifier = modifier)
}
