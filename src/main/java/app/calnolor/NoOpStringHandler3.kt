package app.calnolor

/**
 * Accepts any string and ignores it, leaving no state changed.
 */
class NoOpStringHandler3 : Function1<String, Unit> {
    public override fun invoke(`value`: String) {
    }
}
