package com.jalletia.one.view.activity

import com.google.android.material.snackbar.Snackbar

/** [BaseActivity.showSnackbar] under the parameter names SwitchFunction0 passes: the message, its text. */
fun BaseActivity.showSnackbar(texts: Int, textString: String?, isError: Boolean = false): Snackbar =
    showSnackbar(texts, textString, isError = isError)
