package app.calnolor

import androidx.compose.runtime.Composer
import composelambda.LambdaFactory
import material.AppBarHost
import kotlin.Unit

class ActionIconComposable(
    val resId: Int,
    val onClick: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The body is skipped when the low two flag bits equal 2 and the composer is skipping.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The icon content is IconResourceComposable(resId), built through LambdaFactory with
            // this same composer.
            AppBarHost(
                onClick = onClick,
                composeContent = LambdaFactory.rememberLambda(1801866861, IconResourceComposable(resId), composer),
                composer = composer,
                flags = 196608,
                defaultMask = 30
            )
        }
    }
}
