package listeners

/** Told when a list row is chosen: its position and the item it shows. */
interface ItemClickListener<in T> {
    fun onItemClicked(position: Int, item: T)
}
