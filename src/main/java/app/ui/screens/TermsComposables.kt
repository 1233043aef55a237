/*
 * Shared composable lambdas for the terms screen: a title, a top bar that shows only that title
 * with no navigation icon, and a close button label in TncContent.linkStyle.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import res.StringResIds

object TermsComposables {
  val termsTitleLambda: @Composable () -> Unit = {
    Text(
      text = stringResource(StringResIds.terms_and_conditions5),
    )
  }

  /**
   * The opt-in on this property covers the experimental TopAppBar call inside the lambda.
   */
  @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
  val termsScaffoldLambda: @Composable () -> Unit = {
    TopAppBar(title = termsTitleLambda)
  }

  val closeButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(StringResIds.close),
      style = TncContent.linkStyle,
    )
  }
}
