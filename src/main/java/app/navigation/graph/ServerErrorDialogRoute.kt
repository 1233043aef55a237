/*
 * Lets this package refer to the error destination as ServerErrorDialogRoute.
 */
package app.navigation.graph

internal typealias ServerErrorDialogRoute = surveys.ErrorRoute
