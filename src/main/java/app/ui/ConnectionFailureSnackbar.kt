package app.ui

import com.jalletia.one.view.activity.BaseActivity

/** The promotions page's name for the activity's no-connection snackbar. */
fun BaseActivity.showConnectionFailure(onClose: (Int) -> Unit) = showNoConnectionSnackbar(onClose)
