package app.ui3

class TextTruncateAction(
    val maxLength: Int,
    val callback: Function1<g4.l0_2, Unit>
) : Function1<g4.l0_2, Unit> {
    override fun invoke(value: g4.l0_2) {
        // Passes on a copy of value cut to its first maxLength characters. Shorter text is passed
        // through unchanged, and a negative maxLength makes take throw.
        callback.invoke(g4.l0_2.b(value, value.a_5.a.take(maxLength)))
    }
}
