package listener

/** Told when a revealed action of a list row is tapped: the row position, the action's view id and the row's item. */
interface ItemActionListener<T> {
    fun onSwipeActionClicked(position: Int, action: Int, item: T)
}
