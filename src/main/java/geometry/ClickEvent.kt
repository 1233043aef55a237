package geometry

/** The click that an ItemClickListener is told of (TcFileClickHandler, TcFileClickListener read nothing from it). */
class ClickEvent
