package app.ui

/**
 * The callback a chosen value is handed to, as app.session.SelectedLocationListener holds it
 * (invoked with the selected office centre). SelectionCallback (app/ui/ClickHandler2.kt, still
 * left out) is the one class of the first commit in this shape; once it is built it implements
 * this type.
 */
interface ClickHandler2 : (Any?) -> Unit
