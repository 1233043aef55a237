/*
 * Draws the byte array held in the given mutable state as image content inside a lazy list item.
 * The state is read on each call that is not skipped.
 */
package profile.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.image.ImageContent
import lazylist.LazyItemScope

/** List item that shows the image held in the given state. */
class AvatarImageItem(
    val avatarState: MutableState<ByteArray?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed bits masked by 0x11 equal 0x10 and the composer reports skipping, the
        // whole group is skipped and the image drawn before stays.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The state value may be null and is passed on unchanged, together with a modifier
            // built from the values 52 and 13 and QrCodeSize.
            ImageContent(
                avatarState.value,
                SizeKt.n(
                    PaddingKt.k(
                        Modifier,
                        0f,
                        52f,
                        0f,
                        0f,
                        13
                    ),
                    QrCodeSize
                ),
                composer
            )
        }
    }
}
