package listeners

/** Told when a list row's share button is tapped: the link to share and a message or subject. */
interface ShareClickHandler {
    fun onShareClicked(shareUrl: String?, message: String?)
}
