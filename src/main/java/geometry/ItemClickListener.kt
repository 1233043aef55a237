package geometry

/** Told of a click on the item it is set on (the season parking T&C file: TcFileClickHandler, TcFileClickListener). */
interface ItemClickListener {
    fun onEvent(event: ClickEvent)
}
