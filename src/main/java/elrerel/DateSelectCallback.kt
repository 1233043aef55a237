package elrerel

/** Receives a picked date as the text shown in a date field ("dd MMM yyyy"). */
typealias DateSelectCallback = (String) -> Unit
