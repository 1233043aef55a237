package app.image

import androidx.compose.runtime.Composable
import layout.ContentScale

/**
 * Default filter and listener, no state callback, default content scale.
 */
@Composable
public fun rememberImageState(model: Any?): ImageState = AccountSwitchCallback.create(
        model,
        CategoryFilterState.remember(ApplyFilterAction.Default),
        ImageState.defaultListener,
        null,
        ContentScale.Companion.defaultScale
)
