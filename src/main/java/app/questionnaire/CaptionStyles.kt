package app.questionnaire

import geometry.h0_2
import typography.appTypography

object CaptionStyles {
    @JvmField
    val captionTextStyle: h0_2 = h0_2.a(
        appTypography.n,
        0L,
        o4.u_2.b(10),
        null,
        null,
        0L,
        o4.u_2.b(14),
        null,
        null,
        16646141
    )
}
