package app.ui

/**
 * The callback a chosen value is handed to, as app.session.SelectedLocationListener holds it
 * (invoked with the selected office centre). SelectionCallback (app/ui/ClickHandler2.kt) has the
 * same shape.
 */
interface ClickHandler2 : (Any?) -> Unit
