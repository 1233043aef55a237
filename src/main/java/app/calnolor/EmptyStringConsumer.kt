/*
 * A string callback that ignores its argument and does nothing.
 */
package app.calnolor

private class EmptyStringConsumer ()  : (String) -> Unit  {
    override fun invoke(label: String) {
        // no-op
    }
}
