package com.jalletia.one.view.activity

import androidx.lifecycle.MutableLiveData

/** A dialog's visibility flag, set through the set(Boolean) that the Java handlers call. */
class DialogFlag(private val visible: MutableLiveData<Boolean>) {
    fun set(value: Boolean) {
        visible.value = value
    }
}
