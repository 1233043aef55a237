package listener

/** The item-click listener that app.ui.list.ExtensionTimeslotAdapter is given (it keeps it and calls nothing on it). */
interface OnItemClickListener
