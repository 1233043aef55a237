/*
 * Emits the renew screen's app bar content: ScaffoldContent gets a fixed title and a back icon
 * whose tap calls onBack.
 */
package app.calnolor

import androidx.compose.runtime.Composer
import composelambda.LambdaFactory
import material.ScaffoldContent
import kotlin.Unit

class ScaffoldComposable(
    val onBack: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // This is the same skip check as in BackIconComposable: the group is skipped only when the
        // low two bits of flags equal 2 and the composer allows skipping.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ScaffoldContent(
                title = ComposableSingletons2.renewCalnoLorLabel,
                navigationAction = LambdaFactory.rememberLambda(
                    603279748,
                    BackIconComposable(onBack),
                    composer
                ),
                composer = composer,
                flags = 390,
                defaultMask = 250
            )
        }
    }
}
