package network

import com.jalletia.one.view.activity.BaseActivity

/** Tells the user that the backend could not be reached: the activity's no-connection snackbar. */
fun BaseActivity.showNoNetworkErrorScreen() = showNoConnectionSnackbar {}
