/*
 * Holds an empty composable lambda that draws nothing.
 */
package app.ui3

import androidx.compose.runtime.Composable

object PagerComposables2 {

  val Content: @Composable () -> Unit = {}

}
