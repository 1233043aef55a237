package com.jalletia.one.common.viewmodel

import androidx.lifecycle.ViewModel
import app.store.CountTracker

/**
 * This only holds the CountTracker and declares no members of its own.
 */
class RefreshTokenCounterViewModel(private val repository: CountTracker)  : ViewModel() {

}
