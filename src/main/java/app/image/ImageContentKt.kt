package app.image

import alignment.Alignments
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import image.ImageState.State
import layout.ContentScale
import painter.ImagePainter

/**
 * Default filter and listener, no state callback, centred, scaled to fit.
 */
@Composable
public fun ImageContent(model: Any?, modifier: Modifier?): Unit = AlertDialogStyle.show(
        model,
        null,
        CategoryFilterState.remember(ApplyFilterAction.Default),
        modifier,
        ImageState.defaultListener,
        null,
        Alignments.AlignmentCompanion.center,
        ContentScale.Companion.fit
)

/**
 * Only error states reach onState, because StateCallbackAdapter drops loading and empty states.
 */
@Composable
public fun ImageContentWithOptions(
        model: Any?,
        key: String?,
        modifier: Modifier?,
        loadingPainter: ImagePainter?,
        errorPainter: ImagePainter? = null,
        onState: ((State.Error) -> Unit)? = null,
        contentScale: ContentScale = ContentScale.Companion.defaultScale
): Unit = AlertDialogStyle.show(
        model,
        key,
        CategoryFilterState.remember(ApplyFilterAction.Default),
        modifier,
        // The error painter is also used when the request data is null
        if (loadingPainter == null && errorPainter == null && errorPainter == null) {
            // With no painter to substitute, states pass through the default listener rather than
            // a transformer.
            ImageState.defaultListener
        } else {
            StateTransformer(loadingPainter, errorPainter, errorPainter)
        },
        if (onState == null) null else StateCallbackAdapter(onState),
        Alignments.AlignmentCompanion.center,
        contentScale
)
